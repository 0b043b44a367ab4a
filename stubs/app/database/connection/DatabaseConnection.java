package database.connection;

/** Stand-in for the database a BaseStatement is prepared on; no member is called. */
public interface DatabaseConnection {
}
