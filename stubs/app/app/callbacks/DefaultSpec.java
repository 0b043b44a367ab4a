package app.callbacks;

/** Stand-in for the merged library lambda (its case 15) that util.constants.Constants holds; nothing calls it. */
public final class DefaultSpec {
    public final int kind;

    public DefaultSpec(int kind) {
        this.kind = kind;
    }
}
