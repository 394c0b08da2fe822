/*
 * Recreates a fruit table in the SQLite file named by the first argument, inserts two rows, then
 * prints a header and each row through one DataConnectionSQLite. The header comes from
 * getColumnNames and the rows from query, both run on the same SELECT.
 */
import com.data.DataConnectionSQLite;
import com.data.types.DataColumn;
import com.data.types.DataRow;

/**
 * Creates a table in the database file given as the argument, fills it and prints it back.
 */
public class Example {

	public static void main(String[] args) {
		DataConnectionSQLite connection = new DataConnectionSQLite();
		// An argument is required; without one the array access throws before any SQL runs.
		connection.setDatabaseFile(args[0]);
		// Dropping first lets each run start from an empty table, so ids begin again at 1.
		connection.runQuery("DROP TABLE IF EXISTS fruit");
		connection.runQuery("CREATE TABLE fruit (id INTEGER PRIMARY KEY, name TEXT, colour TEXT)");
		connection.runQuery("INSERT INTO fruit (name, colour) VALUES ('apple', 'red')");
		connection.runQuery("INSERT INTO fruit (name, colour) VALUES ('banana', 'yellow')");
		String query = "SELECT id, name, colour FROM fruit ORDER BY id";
		System.out.println(String.join(", ", connection.getColumnNames(query)));
		for (DataRow row : connection.query(query).getRows()) {
			StringBuilder line = new StringBuilder();
			for (DataColumn column : row.getColumns()) {
				line.append(column.getColumnName()).append("=").append(column.getColumnValue()).append(" ");
			}
			// Each pair is written as name=value plus a space, and trim drops the last space.
			System.out.println(line.toString().trim());
		}
	}

}
