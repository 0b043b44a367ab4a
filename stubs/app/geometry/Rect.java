package geometry;

/** Stand-in for Compose's Rect (left x, top y, right, bottom) with translate by a packed offset. */
public final class Rect {
    public final float x;
    public final float y;
    public final float right;
    public final float bottom;

    public Rect(float x, float y, float right, float bottom) {
        this.x = x;
        this.y = y;
        this.right = right;
        this.bottom = bottom;
    }

    public Rect translate(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        return new Rect(x + dx, y + dy, right + dx, bottom + dy);
    }
}
