package com.peltatec.pixelcraft.deviceinfo;

import androidx.databinding.BindingBuildInfo;

/**
 * Marker class carrying the data binding build annotation.
 */
@BindingBuildInfo
public class DataBindingMarker {
}
