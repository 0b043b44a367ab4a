package app.state;

import kotlin.jvm.functions.Function0;

/** Stand-in for a Compose local whose default comes from a factory (app.scroll.ScrollSpecs). */
public final class LocalValue {
    public final Function0 defaultFactory;

    public LocalValue(Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
