package n0;

/** Stand-in for the strong bitmap cache that owns a StoreInsertOperation: the weak cache it reads. */
public abstract class ViewModelDependencies {
    public final Object database;

    protected ViewModelDependencies(Object database) {
        this.database = database;
    }
}
