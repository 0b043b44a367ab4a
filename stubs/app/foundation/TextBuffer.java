package foundation;

/** Stand-in for the text field's edit buffer that one DialogButtonLambdas constructor takes (and drops). */
public final class TextBuffer {
}
