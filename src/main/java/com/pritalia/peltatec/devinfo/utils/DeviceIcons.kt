/*
 * Picks drawable resource ids for icons: the phone's brand from the build manufacturer and model,
 * a CPU vendor name, and a brand string looked up as a drawable named "ic_<brand>". Each function
 * returns on the first rule that matches and falls back to a generic phone or CPU icon. The one
 * exception is an empty brand string, which yields 0. Everything is stateless except
 * getDeviceIcon, which reads a stored "device_name" setting and the application context.
 * isMediaTekChip is a separate regex test on a hardware string.
 */
package com.pritalia.peltatec.devinfo.utils

import android.os.Build
import android.text.TextUtils
import com.pritalia.peltatec.devinfo.MainApplication
import com.peltatec.pixelcraft.deviceinfo.R
import com.jaredrummler.android.device.DeviceName

object DeviceIcons {

    // Phone brands
    fun icBrandDrawable(): Int {
        // Both values are lowercased so the substring tests below can use lowercase literals.
        val manufacturer = Build.MANUFACTURER.lowercase()
        val model = Build.MODEL.lowercase()
        // Branches are substring tests and the first true one wins, so the Redmi branch must stay
        // above the plain Xiaomi one. For example, manufacturer "Xiaomi" with model "Redmi Note 8"
        // gives ic_redmi, while model "Mi 9" falls through to ic_xiaomi. The Tecno branch maps
        // four manufacturer substrings to one icon.
        return when {
            // samsung
            manufacturer.contains("samsung") -> R.drawable.ic_samsung
            // sony
            manufacturer.contains("sony") -> R.drawable.ic_sony
            // huawei
            manufacturer.contains("huawei") -> R.drawable.ic_huawei
            // xiaomi + redmi
            manufacturer.contains("xiaomi") && model.contains("redmi") -> R.drawable.ic_redmi
            // xiaomi
            manufacturer.contains("xiaomi") -> R.drawable.ic_xiaomi
            // oppo
            manufacturer.contains("oppo") -> R.drawable.ic_oppo
            // vivo
            manufacturer.contains("vivo") -> R.drawable.ic_vivo
            // oneplus
            manufacturer.contains("oneplus") -> R.drawable.ic_oneplus
            // google
            manufacturer.contains("google") -> R.drawable.ic_google
            // lg
            manufacturer.contains("lg") -> R.drawable.ic_lg
            // asus
            manufacturer.contains("asus") -> R.drawable.ic_asus
            // moto
            manufacturer.contains("motorola") -> R.drawable.ic_moto
            // htc
            manufacturer.contains("htc") -> R.drawable.ic_htc
            // lenovo
            manufacturer.contains("lenovo") -> R.drawable.ic_lenovo
            // zte
            manufacturer.contains("zte") -> R.drawable.ic_zte
            // nokia
            manufacturer.contains("nokia") -> R.drawable.ic_nokia
            // realme
            manufacturer.contains("realme") -> R.drawable.ic_realme
            // smartisan
            manufacturer.contains("smartisan") -> R.drawable.ic_smartisan
            // gionee
            manufacturer.contains("gionee") -> R.drawable.ic_gionee
            // tecno
            manufacturer.contains("transsion")
                    || manufacturer.contains("tecno")
                    || manufacturer.contains("infinix")
                    || manufacturer.contains("itel") -> R.drawable.ic_tecno
            // meizu
            manufacturer.contains("meizu") -> R.drawable.ic_meizu
            // blackberry
            manufacturer.contains("blackberry") -> R.drawable.ic_blackberry
            // sharp
            manufacturer.contains("sharp") -> R.drawable.ic_sharp
            // panasonic
            manufacturer.contains("panasonic") -> R.drawable.ic_panasonic
            // fujitsu
            manufacturer.contains("fujitsu") -> R.drawable.ic_fujitsu
            // leeco
            manufacturer.contains("leeco") -> R.drawable.ic_leeco
            // micromax
            manufacturer.contains("micromax") -> R.drawable.ic_micromax
            // doogee
            manufacturer.contains("doogee") -> R.drawable.ic_doogee
            else -> R.drawable.ic_smartphone
        }
    }

    // Chip provider
    fun getCpuIcon(cpuVendor: String): Int = when {
        // Qualcomm
        cpuVendor.equals("qualcomm", true) -> R.drawable.ic_dragon
        // MediaTek
        cpuVendor.equals("mediatek", true) -> R.drawable.ic_mediatek
        // Kirin
        cpuVendor.equals("hisilicon", true) -> R.drawable.ic_kirin
        // Exynos
        cpuVendor.equals("samsung", true) -> R.drawable.ic_exynos
        // Tegra
        cpuVendor.equals("nvidia", true) -> R.drawable.ic_tegra
        // Atom
        cpuVendor.equals("intel", true) -> R.drawable.ic_atom
        // Rockchip
        cpuVendor.equals("rockchip", true) -> R.drawable.ic_rockchip
        else -> R.drawable.ic_cpu
    }

    // All devices: looks up a drawable named "ic_<brand>"
    fun getDeviceIcon(phone: String?, subBrand: Boolean = false): Int {
        // Null or empty input returns 0, which is not a valid drawable id, so callers must treat 0
        // as "no icon".
        if (TextUtils.isEmpty(phone)) return 0
        // special case for Xiaomi Redmi
        if ("Xiaomi" == phone && subBrand) {
            // The Redmi override applies only when phone is exactly "Xiaomi" (case-sensitive) and
            // subBrand is true.
            val deviceName = DeviceSettings.getString("device_name")
            // An empty stored name falls back to the device name library, so the Redmi test still
            // has a name to check.
            val brandName: String? = if (TextUtils.isEmpty(deviceName)) {
                DeviceName.getDeviceName()
            } else {
                deviceName
            }
            // The match is a case-insensitive substring test, so "Redmi Note 9" and "xiaomi redmi
            // 9a" both return ic_redmi.
            if (brandName != null && brandName.lowercase().contains("redmi")) {
                return R.drawable.ic_redmi
            }
        }

        // all devices
        val name = "ic_${phone!!.lowercase()}"
        // By this point phone is non-empty, because the check above returned early for null or
        // empty, so the phone!! above it cannot throw.
        val ctx = MainApplication.instance.applicationContext
        // If the context is null the lookup is skipped and the generic icon is returned.
        ctx?.let {
            // getIdentifier returns 0 when no drawable has that name, so only a positive id is
            // used. For example, phone "Samsung" looks up "ic_samsung".
            val resId = it.resources.getIdentifier(name, "drawable", it.packageName)
            if (resId > 0) return resId
        }
        // Brands with no matching "ic_" drawable get the generic smartphone icon.
        return R.drawable.ic_smartphone
    }

    // Is MTK Chip? ("mt" followed only by digits, e.g. mt6833)
    fun isMediaTekChip(hardware: String): Boolean = hardware.matches(Regex("mt[0-9]*"))
}
