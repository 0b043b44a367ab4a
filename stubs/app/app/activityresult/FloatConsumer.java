package app.activityresult;

/** Stand-in for the library owner whose sink takes the fling speed (app.scroll.ActionRunner case 1). */
public abstract class FloatConsumer {
    public Sink sink;

    public interface Sink {
        void accept(float value);
    }
}
