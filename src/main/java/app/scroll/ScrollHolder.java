package app.scroll;

import app.animation.Scroller;

/**
 * config is final and always StatusFlow.DEFAULT_CONFIG; only scroller can be replaced.
 */
public final class ScrollHolder {

    public final ScrollConfig config;
    public Scroller scroller;

    public ScrollHolder(Scroller scroller) {
        ScrollConfig defaultConfig = StatusFlow.DEFAULT_CONFIG;
        this.scroller = scroller;
        this.config = defaultConfig;
    }
}
