/*
 * Reads device facts by running external processes: system properties through getprop and mount
 * output through a shell, so callers can tell which vendor ROM is running and which file system
 * backs /system and /data. isRom probes a fixed sequence of vendor version properties, stops at
 * the first non-empty one, and caches the resulting name and version in the shared sName and
 * sVersion fields. Every is* check and romName/romVersion read that cache, so only the first call
 * spawns getprop processes. The fs-type methods take the word after a mount point's "type" marker
 * in mount output and fall back to "ext4".
 */
package com.pritalia.peltatec.devinfo.utils

import android.os.Build
import android.text.TextUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object Shell {
    const val ROM_MIUI = "MIUI"
    const val ROM_EMUI = "EMUI"
    const val ROM_MAGIC = "MagicUI"
    const val ROM_FLYME = "FLYME"
    const val ROM_OPPO = "OPPO"
    const val ROM_SMARTISAN = "SMARTISAN"
    const val ROM_VIVO = "VIVO"
    const val ROM_QIKU = "QIKU"
    const val ROM_ONEPLUS = "OxygenOS"
    const val ROM_HARMONYOS = "HarmonyOS"

    private const val KEY_VERSION_MIUI = "ro.miui.ui.version.name"
    private const val KEY_VERSION_EMUI = "ro.build.version.emui"
    private const val KEY_VERSION_OPPO = "ro.build.version.opporom"
    private const val KEY_VERSION_SMARTISAN = "ro.smartisan.version"
    private const val KEY_VERSION_VIVO = "ro.vivo.os.version"
    private const val KEY_VERSION_OXYGEN = "ro.oxygen.version"
    private const val KEY_VERSION_MAGIC = "ro.build.version.magic"
    private const val KEY_HARMONYOS = "hw_sc.build.platform.version"

    private var sName: String? = null
    private var sVersion: String? = null

    /**
     * isRom never assigns ROM_QIKU itself, so this matches only through the manufacturer fallback,
     * e.g. MANUFACTURER "qiku" uppercased to "QIKU", or "360".
     */
    fun isQiku(): Boolean = isRom(ROM_QIKU) || isRom("360")
    val isEmui: Boolean get() = isRom(ROM_EMUI)
    val isFlyme: Boolean get() = isRom(ROM_FLYME)
    val isMiui: Boolean get() = isRom(ROM_MIUI)
    val isOnePlus: Boolean get() = isRom(ROM_ONEPLUS)
    val isOppo: Boolean get() = isRom(ROM_OPPO)
    val isSmartisan: Boolean get() = isRom(ROM_SMARTISAN)
    val isVivo: Boolean get() = isRom(ROM_VIVO)

    /**
     * Not cached: each read starts a new getprop process.
     */
    val versionDetail: String get() = getSystemProperty("ro.build.version.incremental")

    /**
     * A dedicated /system mount is preferred; only when grep finds none is the root mount's type
     * used.
     */
    fun getSystemFsType(): String {
        val systemFs = execShellCommand("mount | grep \"/system type\"")
        if (TextUtils.isEmpty(systemFs)) {
            val rootFs = execShellCommand("mount | grep \"/ type\"")
            if (!TextUtils.isEmpty(rootFs)) {
                val parts = rootFs.split("/ type")
                if (parts.size > 1) {
                    // Example: "/dev/block/dm-0 on / type ext4 (ro,seclabel)" splits into
                    // "/dev/block/dm-0 on " and " ext4 (ro,seclabel)", and trimming then splitting
                    // on whitespace yields "ext4".
                    return parts[1].trim().split("\\s+".toRegex())[0]
                }
            }
        } else {
            val parts = systemFs.split("/system type")
            if (parts.size > 1) {
                return parts[1].trim().split("\\s+".toRegex())[0]
            }
        }
        // Reached when no marker is found, including when the shell fails, since execShellCommand
        // then returns an empty string.
        return "ext4" // Default
    }

    fun getDataFsType(): String {
        val dataFs = execShellCommand("mount | grep \"/data type\"")
        if (TextUtils.isEmpty(dataFs)) {
            val rootFs = execShellCommand("mount | grep \"/ type\"")
            for (line in rootFs.split("\n")) {
                if (line.contains(" / type")) {
                    val parts = rootFs.split("/ type")
                    if (parts.size > 1) {
                        return parts[1].trim().split("\\s+".toRegex())[0]
                    }
                    break
                }
            }
        } else {
            for (line in dataFs.split("\n")) {
                // The leading space keeps a mount point such as "/mnt/data" from matching, and
                // only the first matching line is used.
                if (line.contains(" /data type ")) {
                    val parts = line.split("/data type")
                    if (parts.size > 1) {
                        return parts[1].trim().split("\\s+".toRegex())[0]
                    }
                    break
                }
            }
        }
        return "ext4" // Default
    }

    // Detects the ROM once from system properties and caches name and version
    fun isRom(rom: String): Boolean {
        // After the first detection the answer comes from the cache without running any process.
        sName?.let {
            return it == rom
        }

        // Probe order decides ties: a device that reports both the MIUI and EMUI keys is named
        // MIUI.
        sVersion = getSystemProperty(KEY_VERSION_MIUI)
        if (!TextUtils.isEmpty(sVersion)) {
            sName = ROM_MIUI
        } else {
            sVersion = getSystemProperty(KEY_VERSION_EMUI)
            if (!TextUtils.isEmpty(sVersion)) {
                sName = ROM_EMUI
            } else {
                sVersion = getSystemProperty(KEY_VERSION_OPPO)
                if (!TextUtils.isEmpty(sVersion)) {
                    sName = ROM_OPPO
                } else {
                    sVersion = getSystemProperty(KEY_VERSION_VIVO)
                    if (!TextUtils.isEmpty(sVersion)) {
                        sName = ROM_VIVO
                    } else {
                        sVersion = getSystemProperty(KEY_VERSION_SMARTISAN)
                        if (!TextUtils.isEmpty(sVersion)) {
                            sName = ROM_SMARTISAN
                        } else {
                            sVersion = getSystemProperty(KEY_VERSION_OXYGEN)
                            if (!TextUtils.isEmpty(sVersion)) {
                                sName = ROM_ONEPLUS
                            } else {
                                sVersion = getSystemProperty(KEY_HARMONYOS)
                                if (!TextUtils.isEmpty(sVersion)) {
                                    sName = ROM_HARMONYOS
                                } else {
                                    // Reached only when every property probe came back empty, so
                                    // sVersion keeps the HarmonyOS lookup result. Any non-Flyme
                                    // device is named by its uppercased manufacturer, e.g.
                                    // "samsung" becomes "SAMSUNG", which matches a ROM_* constant
                                    // only when the text is identical, such as "OPPO".
                                    val flymeVersion = Build.DISPLAY!!.uppercase()
                                    sName = if (flymeVersion.contains("FLYME")) {
                                        ROM_FLYME
                                    } else {
                                        android.os.Build.MANUFACTURER.uppercase()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return sName == rom
    }

    /**
     * Returns only the first line getprop prints. If an IOException occurs, value keeps its
     * initial contents.
     */
    fun getSystemProperty(name: String): String {
        var value = ""
        var reader: BufferedReader? = null
        try {
            val p = Runtime.getRuntime().exec("getprop $name")
            reader = BufferedReader(InputStreamReader(p.inputStream), 1024)
            value = reader.readLine()
            reader.close()
        } catch (ex: IOException) {
            // keep whatever was read before the failure
        } finally {
            reader?.let {
                try {
                    it.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return value
    }

    /**
     * Runtime.exec(String) splits the command on whitespace and runs it without a shell, so pipes,
     * quotes and redirections are not interpreted.
     */
    fun execCommand(command: String?): String {
        try {
            val p = Runtime.getRuntime().exec(command)
            val inStr = p.inputStream
            val `is` = BufferedReader(InputStreamReader(inStr))
            val sbuffer = StringBuilder()
            var cc: Int
            val re = CharArray(1024 * 4)
            // The output is drained to EOF before waitFor, so the child process cannot stall on a
            // full output pipe.
            while (`is`.read(re).also { cc = it } > 0) {
                sbuffer.append(re, 0, cc)
            }
            `is`.close()
            p.waitFor()
            // The trim removes every character up to and including space, which covers trailing
            // newlines and control characters.
            return sbuffer.toString().trim { it <= ' ' }
        } catch (ex: IOException) {
            ex.printStackTrace()
        } catch (ex: InterruptedException) {
            ex.printStackTrace()
        }
        // A failed start or an interrupt gives the same empty string as a command that printed
        // nothing.
        return ""
    }

    // Runs the command through /system/bin/sh so that pipes work
    fun execShellCommand(command: String): String {
        try {
            // Passing an argument array keeps the whole command as the single -c argument, so its
            // inner quotes reach the shell unchanged.
            val p = Runtime.getRuntime().exec(arrayOf("/system/bin/sh", "-c", command))
            val inStr = p.inputStream
            val `is` = BufferedReader(InputStreamReader(inStr))
            val sbuffer = StringBuilder()
            var cc: Int
            val re = CharArray(1024 * 4)
            while (`is`.read(re).also { cc = it } > 0) {
                sbuffer.append(re, 0, cc)
            }
            `is`.close()
            p.waitFor()
            return sbuffer.toString().trim { it <= ' ' }
        } catch (ex: IOException) {
            ex.printStackTrace()
        } catch (ex: InterruptedException) {
            ex.printStackTrace()
        }
        return ""
    }

    val romName: String
        get() {
            // An empty name never matches, so this call only fills the cache; every branch of
            // isRom assigns sName before it returns.
            if (sName == null) isRom("")
            return sName!!
        }

    val romVersion: String
        get() {
            // The first detection assigns sVersion from the MIUI probe before any branching, so it
            // is set once isRom has run.
            if (sVersion == null) isRom("")
            return sVersion!!
        }
}
