/*
 * Holds the two shared SharingStartedOption values, kinds 0 and 1.
 */
package app.flow;

public final class SharingStartedOptions {
    public static final SharingStartedOption EAGERLY = new SharingStartedOption(0);

    public static final SharingStartedOption LAZILY = new SharingStartedOption(1);
}
