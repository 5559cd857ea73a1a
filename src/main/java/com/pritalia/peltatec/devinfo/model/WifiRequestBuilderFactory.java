/*
 * Supplies a new, unconfigured WifiNetworkSpecifier.Builder from one static method on each call.
 */
package com.pritalia.peltatec.devinfo.model;

import android.net.wifi.WifiNetworkSpecifier;

public abstract class WifiRequestBuilderFactory {

    public static WifiNetworkSpecifier.Builder newWifiNetworkBuilder() {
        return new WifiNetworkSpecifier.Builder();
    }
}
