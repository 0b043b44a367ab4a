package scroll;

/** Stand-in for the responder that app.focus.FocusBoundsNode keeps (cache); nothing calls it. */
public abstract class ScrollState {
}
