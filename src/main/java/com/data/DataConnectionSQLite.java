/*
 * Runs SQL against a SQLite database file through JDBC, opening a new connection at the start of
 * each public call and closing it at the end. Each call runs connect, uses the shared statement
 * handler, then runs disconnect. Because connect reads databaseFile every time, setDatabaseFile
 * takes effect on the next call. Errors are swallowed: runQuery reports false, and the other
 * methods return whatever they had read before the failure.
 */
package com.data;

import com.data.types.DataColumn;
import com.data.types.DataRow;
import com.data.types.DataTable;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;

public class DataConnectionSQLite implements IDataConnection {

	private Connection databaseHandler = null;
	private Statement statementHandler = null;
	/**
	 * Appended to "jdbc:sqlite:" to build the connection URL.
	 */
	private String databaseFile;

	public DataConnectionSQLite() {
		databaseFile = "";
		databaseHandler = null;
		statementHandler = null;
	}

	/**
	 * Replaces both handlers on each call, and the statement is created from the new connection.
	 */
	private void connect() {
		try {
			databaseHandler = DriverManager
					.getConnection("jdbc:sqlite:" + databaseFile);
			statementHandler = databaseHandler.createStatement();
		} catch (Exception e) {
			// a failed connection shows up as a failed query
		}
	}

	/**
	 * Close errors are printed, not thrown, so the caller still gets its result.
	 */
	private void disconnect() {
		try {
			databaseHandler.close();
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	/**
	 * Returns true only when executeUpdate raises no exception, so a rejected INSERT returns
	 * false.
	 */
	@Override
	public boolean runQuery(String query) {
		connect();
		boolean returnValue = false;
		try {
			statementHandler.executeUpdate(query);
			returnValue = true;
		} catch (Exception e) {
			returnValue = false;
		}
		disconnect();
		return (returnValue);
	}

	@Override
	public DataTable query(String query) {
		connect();
		DataTable returnValue = new DataTable();
		try {
			ResultSet resultSet = statementHandler.executeQuery(query);
			while (resultSet.next()) {
				DataRow row = new DataRow();
				// JDBC columns are 1-based, hence i + 1. Two rows of three columns give two
				// DataRows of three DataColumns each. If two columns share a name,
				// DataRow.addColumn keeps only the first.
				ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
				for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
					DataColumn column = new DataColumn();
					column.setColumnName(resultSetMetaData.getColumnName(i + 1));
					// Every value is read as a string, and SQL NULL gives a null value.
					column.setColumnValue(resultSet.getString(i + 1));
					row.addColumn(column);
				}
				returnValue.addRow(row);
			}
			resultSet.close();
		} catch (Exception e) {
			// errors yield the rows read so far
		}
		disconnect();
		return (returnValue);
	}

	@Override
	public String[] getColumnNames(String query) {
		connect();
		ArrayList<String> returnValue = new ArrayList<>();
		try {
			ResultSet resultSet = statementHandler.executeQuery(query);
			ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
			for (int i = 0; i < resultSetMetaData.getColumnCount(); i++) {
				// The names are upper-cased here but not in query(), so a column "id" is listed as
				// "ID", while DataRow lookups still need "id".
				returnValue.add(resultSetMetaData.getColumnName(i + 1)
						.toUpperCase());
			}
			resultSet.close();
		} catch (Exception e) {
			// errors yield the names read so far
		}
		disconnect();
		return (returnValue.toArray(new String[0]));
	}

	public void setDatabaseFile(String databaseFile) {
		this.databaseFile = databaseFile;
	}

	public String getDatabaseFile() {
		return (databaseFile);
	}

}
