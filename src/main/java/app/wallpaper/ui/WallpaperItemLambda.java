/*
 * Renders one row of a lazy wallpaper list. Given the item scope and index, it looks up the
 * wallpaper in the stored list and classifies it against the current favourite and downloaded id
 * sets. It then remembers a rating callback keyed on those inputs and passes all three to
 * WallpaperRatingSection inside a replaceable group.
 */
package app.wallpaper.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.State;
import compose.node.Composer;
import java.util.List;
import java.util.Set;
import kotlin.Unit;

import me.eldevia.vanderwaals.data.entity.WallpaperMetadata;

public final class WallpaperItemLambda implements Function4 {
    public final List wallpapers;
    public final DetailViewModel actions;
    public final State favoriteIds;
    public final State downloadedIds;

   public WallpaperItemLambda(final List wallpapers, final DetailViewModel actions, final State favoriteIds, final State downloadedIds) {
      this.wallpapers = wallpapers;
      this.actions = actions;
      this.favoriteIds = favoriteIds;
      this.downloadedIds = downloadedIds;
    }

   @Override
   public final Object invoke(final Object scope, final Object index, final Object composerArg, final Object changedArg) {
      LazyItemScope item = (LazyItemScope)scope;
      int it = ((Number)index).intValue();
      Composer composer = (Composer)composerArg;
      int $changed = ((Number)changedArg).intValue();
      // Bits 1-2 track the item scope, bits 4-5 the index; 4/32 mean changed, 2/16 unchanged.
      int dirty;
      if (($changed & 6) == 0) {
         dirty = (composer.changed((Object)item) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }
      if (($changed & 48) == 0) {
         dirty |= composer.changed(it) ? 32 : 16;
      }

      // (dirty & 147) != 146 is false only when bit 1 is clear and bits 2, 16 and 128 are all set,
      // which includes both inputs being unchanged; the else branch then skips the group.
      if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         // The index must be valid for the wallpapers list, or get throws.
         WallpaperMetadata wallpaper = (WallpaperMetadata)this.wallpapers.get(it);
         composer.startReplaceableGroup(1644675324);
         boolean isFavorite = ((Set)this.favoriteIds.getValue()).contains(wallpaper.getId());
         boolean isDownloaded = ((Set)this.downloadedIds.getValue()).contains(wallpaper.getId());
         // Favourite wins: the value is TRUE if the wallpaper is a favourite, FALSE if it is only
         // downloaded, and null if neither.
         Boolean engagementType = isFavorite ? Boolean.TRUE : (isDownloaded ? Boolean.FALSE : null);
         boolean favoriteChanged = composer.changed(isFavorite);
         DetailViewModel actions = this.actions;
         // Non-short-circuit | runs all four checks on every pass; a change in any of them
         // rebuilds the callback below.
         boolean invalid = favoriteChanged | composer.changedInstance(actions) | composer.changedInstance(wallpaper) | composer.changed(isDownloaded);
         Object callback = composer.rememberedValue();
         if (invalid || callback == Composer.Empty) {
            callback = new RatingCallbackLambda(isFavorite, actions, wallpaper, isDownloaded);
            composer.updateRememberedValue(callback);
         }

         WallpaperUiKt.WallpaperRatingSection(wallpaper, engagementType, (Function1)callback, composer, 0);
         composer.endReplaceableGroup(false);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
