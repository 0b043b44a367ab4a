package ui;

/** Stand-in for the library value that app/history's Java lambdas hand on (its R8 name). */
public interface UnitValue {
}
