package com.pritalia.peltatec.devinfo.apkparser.util

import androidx.core.content.FileProvider
import com.pritalia.peltatec.devinfo.MainApplication

/** Hands the APK files of apps to the installer and to share targets (res/xml/file_paths). */
class GenericFileProvider : FileProvider() {
    companion object {
        @JvmStatic
        fun authority(): String = MainApplication.instance.packageName + ".fileprovider"
    }
}
