package o0;

/** Stand-in for a Material3 internal state holder whose color pair (i) app.settings.ValueTransformer kind 1 blends. */
public class j3_2 {
    public e6_2 i;
}
