/*
 * Groups a URI list, a HistoryItem, a Glide ArrayPool and a ContentResolver into one value; the
 * list is kept as given, not copied.
 */
package app.media;

import android.content.ContentResolver;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.ArrayList;

public final class MediaQuery {
   public final HistoryItem source;
   public final ArrayPool options;
   public final ContentResolver resolver;
   public final ArrayList uris;

   public MediaQuery(ArrayList uris, HistoryItem source, ArrayPool options, ContentResolver resolver) {
      this.source = source;
      this.options = options;
      this.resolver = resolver;
      this.uris = uris;
   }
}
