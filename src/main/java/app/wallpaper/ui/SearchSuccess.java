/*
 * Result holding a match count, with equality, hash code and string form all based on that count
 * alone.
 */
package app.wallpaper.ui;


public final class SearchSuccess extends SearchResult {
   /**
    * Number of matches; as the only state, it alone decides equality.
    */
   public final int matchCount;

   public SearchSuccess(final int matchCount) {
      this.matchCount = matchCount;
   }

   @Override
   public final boolean equals(final Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof SearchSuccess)) {
         return false;
      }
      SearchSuccess success = (SearchSuccess)other;
      return this.matchCount == success.matchCount;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.matchCount);
   }

   @Override
   public final String toString() {
      return "Success(matchCount=" + this.matchCount + ")";
   }
}
