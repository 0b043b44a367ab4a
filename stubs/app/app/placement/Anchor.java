package app.placement;

/** Stand-in for Compose's Placeable as app.scroll.ActionRunner places it. */
public abstract class Anchor {
}
