package app.unit;

/** Stand-in for Compose's Density as the drag-shadow copy holds it. */
public interface Density {
    float getDensity();
}
