package app.db;

/** Stand-in for the connection a transaction frame holds across a suspension; no member is read. */
public interface ConnectionLease {
}
