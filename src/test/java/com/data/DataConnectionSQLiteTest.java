/*
 * Checks DataConnectionSQLite against a fresh database file in a JUnit temporary folder for each
 * test. The tests pin down that runQuery reports success as a boolean, that query returns rows of
 * string values looked up by column label, that a failing query keeps the rows already read, and
 * that getColumnNames returns upper-cased labels in select order or an empty array on error.
 */
package com.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.data.types.DataRow;
import com.data.types.DataTable;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DataConnectionSQLiteTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private DataConnectionSQLite connection;

	@Before
	public void setUp() {
		this.connection = new DataConnectionSQLite();
		// A new temporary root per test means tables never carry over between tests.
		this.connection.setDatabaseFile(new File(this.folder.getRoot(), "test.db").getPath());
	}

	@Test
	public void runQueryTellsWhetherTheStatementRan() {
		assertTrue(this.connection.runQuery("CREATE TABLE t (id INTEGER, name TEXT)"));
		assertTrue(this.connection.runQuery("INSERT INTO t VALUES (1, 'a')"));
		assertFalse(this.connection.runQuery("INSERT INTO missing VALUES (1)"));
		assertFalse(this.connection.runQuery("NOT SQL"));
		// The parent directories of this path don't exist, so even valid SQL reports false.
		this.connection.setDatabaseFile(new File(this.folder.getRoot(), "no/such/dir/test.db").getPath());
		assertFalse(this.connection.runQuery("CREATE TABLE t (id INTEGER)"));
	}

	@Test
	public void queryReturnsRowsInOrderWithNamedStringValues() {
		this.connection.runQuery("CREATE TABLE t (id INTEGER, Name TEXT)");
		this.connection.runQuery("INSERT INTO t VALUES (2, 'b'), (1, NULL)");
		DataTable table = this.connection.query("SELECT id, Name, id AS Name FROM t ORDER BY id DESC");
		assertEquals(2, table.getRows().size());
		DataRow first = table.getRows().get(0);
		// The repeated Name label still leaves two columns in the row.
		assertEquals(2, first.getColumns().size());
		assertEquals("2", first.getColumn("id").getColumnValue());
		assertEquals("b", first.getColumn("Name").getColumnValue());
		// Lookup is case-sensitive: name matches nothing, and getColumn returns a DataColumn with
		// empty name and value rather than null.
		assertEquals("", first.getColumn("name").getColumnName());
		assertEquals("", first.getColumn("name").getColumnValue());
		// SQL NULL comes back as a null value, not the empty string.
		assertNull(table.getRows().get(1).getColumn("Name").getColumnValue());
	}

	@Test
	public void queryOnErrorKeepsTheRowsReadSoFar() {
		assertTrue(this.connection.query("SELECT * FROM missing").getRows().isEmpty());
		this.connection.runQuery("CREATE TABLE t (id INTEGER)");
		this.connection.runQuery("INSERT INTO t VALUES (1), (2)");
		DataTable table = this.connection.query(
				"SELECT CASE WHEN id = 2 THEN abs(id - 9223372036854775807 - 3) ELSE id END AS v FROM t");
		assertEquals(1, table.getRows().size());
		assertEquals("1", table.getRows().get(0).getColumn("v").getColumnValue());
	}

	@Test
	public void getColumnNamesUpperCasesInOrder() {
		this.connection.runQuery("CREATE TABLE t (id INTEGER, Name TEXT)");
		assertArrayEquals(new String[] { "NAME", "ID" }, this.connection.getColumnNames("SELECT Name, id FROM t"));
		assertArrayEquals(new String[0], this.connection.getColumnNames("SELECT * FROM missing"));
	}

}
