package me.zhanghai.android.appiconloader;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    /**
     * The base package name of the AppIconLoader
     */
    public static final String APPLICATION_ID = "me.zhanghai.android.appiconloader";
    public static final String BUILD_TYPE = "release";
}
