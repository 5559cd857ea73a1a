package me.zhanghai.android.appiconloader;

/**
 * Wrapper class for the AppIconLoader resources
 */
public final class R {

    private R() {
    }

    public static final class color {
        public static int legacy_icon_background = 0x7f060164;

        private color() {
        }
    }

    public static final class dimen {
        public static int profile_badge_size = 0x7f070232;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int adaptive_icon_drawable_wrapper = 0x7f080088;
        public static int ic_instant_app_badge = 0x7f080203;

        private drawable() {
        }
    }
}
