/*
 * Static shared values: a LocalValue built around a TextBuffer, and one MessageCallback instance.
 */
package app.scroll;

import app.animation.TextBuffer;
import app.state.LocalValue;

public abstract class ScrollSpecs {

    public static final LocalValue DECAY = new LocalValue(new TextBuffer(26));

    public static final MessageCallback PLACEHOLDER = new MessageCallback();
}
