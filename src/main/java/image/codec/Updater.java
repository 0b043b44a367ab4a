package image.codec;

/** Glide's Option.CacheKeyUpdater under the name the option copies use. */
public interface Updater extends com.bumptech.glide.load.Option.CacheKeyUpdater {
}
