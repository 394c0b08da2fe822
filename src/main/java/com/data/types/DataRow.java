/*
 * Holds one result row as an ordered list of named columns. Names are matched with case-sensitive
 * equals.
 */
package com.data.types;

import java.util.ArrayList;

public class DataRow {

	private ArrayList<DataColumn> dataColumns = null;

	public DataRow() {
		this.dataColumns = new ArrayList<DataColumn>();
	}

	/**
	 * Keeps the given list itself, with any duplicate names it already holds.
	 */
	public DataRow(ArrayList<DataColumn> dataColumns) {
		this.dataColumns = dataColumns;
	}

	public boolean contains(String dataColumnName) {
		for (DataColumn dataColumn : this.dataColumns) {
			if (dataColumn.getColumnName().equals(dataColumnName)) {
				return true;
			}
		}
		return false;
	}

	public void addColumn(DataColumn dataColumn) {
		// If the name is already present, the new column is dropped and the first one wins.
		if (!contains(dataColumn.getColumnName())) {
			this.dataColumns.add(dataColumn);
		}
	}

	public DataColumn getColumn(String dataColumnName) {
		for (DataColumn dataColumn : this.dataColumns) {
			if (dataColumn.getColumnName().equals(dataColumnName)) {
				return dataColumn;
			}
		}
		// A missing name returns a new empty column, not null, so use contains to test for a
		// column.
		return new DataColumn();
	}

	public ArrayList<DataColumn> getColumns() {
		return this.dataColumns;
	}

}
