/*
 * Holds an ordered list of rows that only grows by appending. getRows returns that same list.
 */
package com.data.types;

import java.util.ArrayList;

public class DataTable {

	private ArrayList<DataRow> dataRows = null;

	public DataTable() {
		this.dataRows = new ArrayList<DataRow>();
	}

	public void addRow(DataRow dataRow) {
		this.dataRows.add(dataRow);
	}

	public ArrayList<DataRow> getRows() {
		return this.dataRows;
	}

}
