package me.eldevia.vanderwaals.di;

import android.content.Context;

import com.bumptech.glide.h_2;

import l0.b_2;

/**
 * Overrides w with an empty body, so nothing here changes Glide's setup.
 */
public final class VanderwaalsGlideModule extends b_2 {
    @Override
    public final void w(Context context, com.bumptech.glide.b_2 glideBuilder, h_2 registryFactory) {
    }
}
