package material;

/** Stand-in for the state that app/history/StateLambda hands to a Renderer (its R8 name). */
public interface RenderState {
}
