/*
 * Sync interval choices, each carrying its display label. The declaration order, and so ordinal(),
 * does not run from the shortest interval to the longest.
 */
package app.worker;

public enum SyncInterval {
   EVERY_UNLOCK("Every Unlock"),
   HOURLY("Hourly"),
   THREE_HOURS("3 Hours"),
   SIX_HOURS("6 Hours"),
   TWELVE_HOURS("12 Hours"),
   FIFTEEN_MINUTES("15 Minutes"),
   DAILY("Daily"),
   NEVER("Never");

   public final String label;

   SyncInterval(String label) {
      this.label = label;
   }
}
