/*
 * Carries the computed display details as a Parcelable, so they can pass through an Intent or
 * Bundle. writeToParcel writes the twenty texts in declaration order and then the three flags as
 * ints. The private parcel constructor reads them back in that same order. A new field must be
 * added in both places at the same position.
 */
package model

import android.os.Parcel
import android.os.Parcelable

/**
 * The display details that DisplayHelper computes, in the order of its constructor call; the
 * Display tab shows each field in the row of the same name.
 */
data class DeviceScreenInfo(
    val name: String?,
    val screenHeight: String?,
    val screenWidth: String?,
    val screenSize: String?,
    val diagonalSize: String?,
    val orientation: String?,
    val refreshRate: String?,
    val supportRefreshRate: String?,
    val hdrCapabilities: String?,
    val brightnessMode: String?,
    val brightnessLevel: String?,
    val screenTimeout: String?,
    val displayBucket: String?,
    val displayDpi: String?,
    val xdpi: String?,
    val ydpi: String?,
    val logicalDensity: String?,
    val scaledDensity: String?,
    val fontScale: String?,
    val orientationDegree: String?,
    val hdr: Boolean,
    val roundScreen: Boolean,
    val wideColorGamut: Boolean
) : Parcelable {

    /**
     * The default argument reads all twenty strings before the argument list reads the three ints,
     * which matches the write order. texts[0] is name and texts[19] is orientationDegree.
     */
    private constructor(parcel: Parcel, texts: List<String?> = List(20) { parcel.readString() }) : this(
        texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6], texts[7], texts[8], texts[9],
        texts[10], texts[11], texts[12], texts[13], texts[14], texts[15], texts[16], texts[17], texts[18], texts[19],
        parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(
            name, screenHeight, screenWidth, screenSize, diagonalSize, orientation, refreshRate,
            supportRefreshRate, hdrCapabilities, brightnessMode, brightnessLevel, screenTimeout,
            displayBucket, displayDpi, xdpi, ydpi, logicalDensity, scaledDensity, fontScale, orientationDegree
        ).forEach { parcel.writeString(it) }
        // Booleans travel as 1 or 0, and any non-zero int reads back as true.
        parcel.writeInt(if (hdr) 1 else 0)
        parcel.writeInt(if (roundScreen) 1 else 0)
        parcel.writeInt(if (wideColorGamut) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up the creator through a static field named CREATOR, which a companion object
     * of that name provides.
     */
    companion object CREATOR : Parcelable.Creator<DeviceScreenInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceScreenInfo = DeviceScreenInfo(parcel)
        override fun newArray(size: Int): Array<DeviceScreenInfo?> = arrayOfNulls(size)
    }
}
