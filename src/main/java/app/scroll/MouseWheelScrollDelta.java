/*
 * Immutable mouse-wheel scroll step made of a packed offset, a time in milliseconds and a flag to
 * apply it at once. Steps merge through plus, and equals, hashCode and toString cover all three
 * fields.
 */
package app.scroll;

import app.geometry.Offset;
import app.hash.HashCodes;

public final class MouseWheelScrollDelta {

    public final long value;
    public final long timeMillis;

    public final boolean shouldApplyImmediately;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MouseWheelScrollDelta) {
                MouseWheelScrollDelta delta = (MouseWheelScrollDelta) other;
                // Offsets compare through Offset.isEqual, not raw long equality.
                return Offset.isEqual(this.value, delta.value)
                        && this.timeMillis == delta.timeMillis
                        && this.shouldApplyImmediately == delta.shouldApplyImmediately;
            }
            return false;
        }
        return true;
    }

    public MouseWheelScrollDelta(long value, long timeMillis, boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    /**
     * Merging adds the offsets and keeps the later time, but the flag comes only from this
     * receiver. A false step plus a true step stays false; with times 100 and 140 the result has
     * time 140.
     */
    public final MouseWheelScrollDelta plus(MouseWheelScrollDelta mouseWheelScrollDelta) {
        boolean bl = this.shouldApplyImmediately;
        return new MouseWheelScrollDelta(Offset.plus(this.value, mouseWheelScrollDelta.value), Math.max(this.timeMillis, mouseWheelScrollDelta.timeMillis), bl);
    }

    @Override
    public int hashCode() {
        // Combines value, then time, then flag, using multiplier 31.
        int result = Long.hashCode(this.value) * 31;
        int time = HashCodes.combine(this.timeMillis, result, 31);
        int boolHash = Boolean.hashCode(this.shouldApplyImmediately);
        return boolHash + time;
    }

    @Override
    public String toString() {
        String valueString = Offset.format(this.value);
        long time = this.timeMillis;
        boolean shouldApplyImmediately = this.shouldApplyImmediately;
        StringBuilder sb = new StringBuilder("MouseWheelScrollDelta(value=");
        sb.append(valueString);
        sb.append(", timeMillis=");
        sb.append(time);
        sb.append(", shouldApplyImmediately=");
        sb.append(shouldApplyImmediately);
        sb.append(")");
        return sb.toString();
    }
}
