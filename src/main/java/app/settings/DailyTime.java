/*
 * A value type for an hour and a minute, with equality and hashing based on both fields.
 */
package app.settings;

/**
 * Represents a time of day (hour and minute)
 */
public final class DailyTime {
    /**
     * The constructor does not check ranges, so values such as 25 or -1 are stored unchanged.
     */
    public final int hour;
    public final int minute;

    public DailyTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final boolean equals(Object other) {
        // Two instances are equal only when both the hour and the minute match.
        if (this != other) {
            if (!(other instanceof DailyTime)) {
                return false;
            } else {
                DailyTime dailyTime = (DailyTime) other;
                if (this.hour != dailyTime.hour) {
                    return false;
                } else {
                    return this.minute == dailyTime.minute;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Example: hour 7 and minute 30 give 31 * 7 + 30 = 247.
        int result = Integer.hashCode(this.hour);
        result = 31 * result + Integer.hashCode(this.minute);
        return result;
    }

    @Override
    public final String toString() {
        return "DailyTime(hour=" + this.hour + ", minute=" + this.minute + ")";
    }
}
