package app.platform;

/**
 * The Android SDK level, read by reflection so that it is null off Android (kotlin's internal
 * ReflectSdkVersion).
 */
public final class VersionInfo {
    public static final Integer SDK_INT;

    static {
        Integer sdk = null;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (value instanceof Integer) {
                sdk = (Integer) value;
            }
        } catch (Throwable ignored) {
        }
        SDK_INT = sdk;
    }

    private VersionInfo() {
    }
}
