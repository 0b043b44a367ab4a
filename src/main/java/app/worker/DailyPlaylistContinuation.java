/*
 * Keeps the state of a suspended DailyPlaylistWorker.doWork call between suspension points. This
 * covers the settings, the wallpaper, candidate and playlist lists, the chosen wallpaper and its
 * file, and the loop counters. Resuming stores the new result, sets the sign bit of resultState
 * and calls doWork again with this same object.
 */
package app.worker;

import java.io.File;
import java.util.List;

import me.eldevia.vanderwaals.data.entity.UserPreferences;
import me.eldevia.vanderwaals.data.entity.WallpaperMetadata;
import me.eldevia.vanderwaals.worker.DailyPlaylistWorker;

import datastore.prefs.SettingsSnapshot;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DailyPlaylistContinuation extends ContinuationImpl {
   public boolean changed;
   public int index;
   public int count;
   public int total;
   public SettingsSnapshot settings;
   public Object source;
   public Object viewModel;
   public List wallpapers;
   public UserPreferences preferences;
   public List candidates;
   public List playlist;
   public WallpaperMetadata wallpaper;
   public File file;
   public Object item;
   public WallpaperMetadata selected;
   public Object value;
   public Object result;
   /**
    * invokeSuspend changes only the sign bit here.
    */
   public int resultState;
   public final DailyPlaylistWorker worker;

   public DailyPlaylistContinuation(DailyPlaylistWorker worker, ContinuationImpl completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as a resumption of the suspended work
      this.resultState |= Integer.MIN_VALUE;
      return this.worker.doWork(this);
   }
}
