package app.unit;

/** Stand-in for Compose's Density with roundToPx over a Dp value as a float. */
public interface DensityScope extends Density {
    int roundToPx(float dp);
}
