package me.eldevia.vanderwaals.di;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Overrides registerComponents with an empty body, so nothing here changes Glide's setup.
 */
public final class VanderwaalsGlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glideBuilder, Registry registryFactory) {
    }
}
