package com.data.types;

/**
 * A named value of one row; name and value start as empty strings.
 */
public class DataColumn {

	private String columnName = null;
	private String columnValue = null;

	/**
	 * Setters store null as given, so a value that starts empty may later be null.
	 */
	public DataColumn() {
		this.columnName = "";
		this.columnValue = "";
	}

	public String getColumnName() {
		return this.columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getColumnValue() {
		return this.columnValue;
	}

	public void setColumnValue(String columnValue) {
		this.columnValue = columnValue;
	}

}
