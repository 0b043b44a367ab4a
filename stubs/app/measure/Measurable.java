package measure;

/** Stand-in for the layout coordinates Compose hands to onPlaced (app.focus.FocusBoundsNode). */
public interface Measurable {
}
