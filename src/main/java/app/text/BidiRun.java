/*
 * Value type for one span of text: start and end indices plus a right-to-left flag. It gives
 * equality, hashing and a readable string over all three fields.
 */
package app.text;

import util.CodegenUtils;

public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean isRtl;

    public BidiRun(boolean isRtl, int start, int end) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BidiRun)) {
            return false;
        }
        BidiRun bidiRun = (BidiRun) obj;
        // Two runs are equal only when start, end and direction all match.
        return this.start == bidiRun.start && this.end == bidiRun.end && this.isRtl == bidiRun.isRtl;
    }

    @Override
    public final int hashCode() {
        // The hash is built from all three fields that equals compares, so equal runs always hash
        // alike.
        return Boolean.hashCode(this.isRtl) + CodegenUtils.hashStep(this.end, Integer.hashCode(this.start) * 31, 31);
    }

    @Override
    public final String toString() {
        return "BidiRun(start=" + this.start + ", end=" + this.end + ", isRtl=" + this.isRtl + ")";
    }
}
