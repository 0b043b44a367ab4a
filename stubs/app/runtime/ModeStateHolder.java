package runtime;

/** Stand-in for the state app/history/ContentLambda reads its colour from (its R8 name). */
public interface ModeStateHolder {
    Object getValue();
}
