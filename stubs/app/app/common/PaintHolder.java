package app.common;

import java.util.List;

/** Stand-in for Compose foundation's internal BringIntoViewRequestPriorityQueue: its pending requests. */
public abstract class PaintHolder {
    public List pending;
}
