package compat

import android.os.Build

/**
 * Release checks that compare Build.VERSION.SDK_INT at call time.
 */
object SdkCompat {
    /** java.nio.file (Files, Paths) exists on Android from API 26 (O) on. */
    fun supportsNioFiles(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
