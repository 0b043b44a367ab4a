package com.bumptech.glide;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dagger.internal.Preconditions;

/**
 * Static helpers that the kept code calls under this name: Dagger's Preconditions and Room's
 * database builder.
 */
public final class c_2 {
    private c_2() {
    }

    /**
     * Stand-in for Compose runtime's attachComposeStackTrace (internal; Compose 1.7 has none): the
     * composition trace that frames would give is not attached, the exception is returned as is.
     */
    /** The sync error icon (Filled.CloudOff). */
    public static androidx.compose.ui.graphics.vector.ImageVector t() {
        return androidx.compose.material.icons.filled.CloudOffKt.getCloudOff(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    public static Throwable z(Throwable exception, kotlin.jvm.functions.Function0<?> frames) {
        return exception;
    }

    /** Preconditions.checkNotNullFromProvides. */
    public static <T> T j(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** Preconditions.checkBuilderRequirement. */
    public static <T> void i(T requirement, Class<T> type) {
        Preconditions.checkBuilderRequirement(requirement, type);
    }

    /** Room.databaseBuilder. */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> o(Context context, Class<T> type, String name) {
        return Room.databaseBuilder(context, type, name);
    }

    /** Icons.Filled.KeyboardArrowDown (the settings' down arrow). */
    public static androidx.compose.ui.graphics.vector.ImageVector r() {
        return androidx.compose.material.icons.filled.KeyboardArrowDownKt.getKeyboardArrowDown(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
