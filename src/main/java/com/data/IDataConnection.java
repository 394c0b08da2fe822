/*
 * Contract for running SQL statements, row queries and column-name lookups.
 */
package com.data;

import com.data.types.DataTable;

public interface IDataConnection {

	public boolean runQuery(String query);

	public DataTable query(String query);

	public String[] getColumnNames(String query);

}
