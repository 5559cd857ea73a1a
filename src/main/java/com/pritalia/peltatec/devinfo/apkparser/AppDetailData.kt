/*
 * Gathers one installed app's details in a single call. load asks PackageManager for the package
 * with component, permission, configuration and signature flags, then scans every APK file of the
 * package as a zip and builds the item classes from ApkInfo.kt. scanApk adds into one shared
 * counts array and one native library list across the base and split APKs, so the counts are
 * totals over all files. certificatesOf parses each signature as X.509 and keeps the ones that
 * parse.
 */
package com.pritalia.peltatec.devinfo.apkparser

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.ComponentInfo
import android.content.pm.FeatureInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import com.pritalia.peltatec.devinfo.apkparser.util.Md5Hasher
import java.io.ByteArrayInputStream
import java.io.File
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.interfaces.RSAPublicKey
import java.util.zip.ZipFile

/** The package name the APK declares. */
class ApkMeta(private val packageName: String) {
    fun packageName(): String = packageName
}

/** A native library inside the APK: its file name, the ABI folder it sits in and its size. */
class NativeLib(val name: String, val abi: String, val size: Long)

/**
 * Everything the app detail pages show of one app: what the package manager reports and what its
 * APK files hold.
 */
class AppDetailData(
    private val apkMeta: ApkMeta,
    val general: AppGeneralInfo,
    val activities: List<ActivityItem>,
    val services: List<ServiceItem>,
    val receivers: List<ReceiverItem>,
    val providers: List<ProviderItem>,
    val permissions: List<RequestedPermission>,
    val certificates: List<CertificateInfo>,
    val resources: ApkEntryCounts,
    val features: List<FeatureItem>,
    val nativeLibraries: List<NativeLib>,
    val splits: List<String>,
) {
    fun apkMeta(): ApkMeta = apkMeta

    companion object {
        /**
         * GET_SIGNATURES is added separately in load; GET_CONFIGURATIONS is the flag that fills
         * reqFeatures, which load reads for the feature list.
         */
        private const val FLAGS = PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES or
                PackageManager.GET_RECEIVERS or PackageManager.GET_PROVIDERS or
                PackageManager.GET_PERMISSIONS or PackageManager.GET_CONFIGURATIONS

        /** The resource folders counted by ApkEntryCounts, then assets, native libraries, dex files and the rest. */
        private val RESOURCE_TYPES = listOf(
            "anim", "animator", "color", "drawable", "font", "interpolator", "layout", "menu",
            "mipmap", "navigation", "raw", "transition", "xml"
        )

        /** Reads an installed app; throws NameNotFoundException when it is not installed. */
        @Suppress("DEPRECATION")
        @SuppressLint("PackageManagerGetSignatures")
        fun load(context: Context, packageName: String): AppDetailData {
            val pm = context.packageManager
            val pi = pm.getPackageInfo(packageName, FLAGS or PackageManager.GET_SIGNATURES)
            // The !! throws NullPointerException if the package info comes back without
            // applicationInfo.
            val ai = pi.applicationInfo!!
            // The base APK comes first, then any splits; a package without splits gives sourceDir
            // alone.
            val apkFiles = listOfNotNull(ai.sourceDir) + (ai.splitSourceDirs?.toList() ?: emptyList())
            // 17 slots, indexed as in ApkEntryCounts: 0 to 12 resource folders, then 13 assets, 14
            // native libraries, 15 dex, 16 other.
            val counts = IntArray(17)
            val libs = ArrayList<NativeLib>()
            for (apk in apkFiles) {
                scanApk(File(apk), counts, libs)
            }
            // An IllegalArgumentException becomes a null installer, which the source choice below
            // treats as sideloaded.
            val installer = try {
                pm.getInstallerPackageName(packageName)
            } catch (e: IllegalArgumentException) {
                null
            }
            // Some fields depend on the API level: longVersionCode needs 28, minSdkVersion 24 and
            // compileSdkVersion 31, otherwise the older int or null is used. abi is the folder of
            // the first native library scanned, and size adds up the lengths of the base and split
            // files.
            val general = AppGeneralInfo(
                label = ai.loadLabel(pm).toString(),
                icon = ai.loadIcon(pm),
                versionName = pi.versionName,
                versionCode = if (Build.VERSION.SDK_INT >= 28) pi.longVersionCode else pi.versionCode.toLong(),
                installTime = pi.firstInstallTime,
                updateTime = pi.lastUpdateTime,
                installer = installer,
                storageType = pi.installLocation,
                size = apkFiles.sumOf { File(it).length() },
                compileSdk = if (Build.VERSION.SDK_INT >= 31) ai.compileSdkVersion else null,
                targetSdk = ai.targetSdkVersion,
                minSdk = if (Build.VERSION.SDK_INT >= 24) ai.minSdkVersion else null,
                abi = libs.firstOrNull()?.abi,
                filePath = ai.sourceDir,
                sourceDir = ai.sourceDir,
                publicSourceDir = ai.publicSourceDir,
                nativeLibDir = ai.nativeLibraryDir,
                dataDir = ai.dataDir,
                uid = ai.uid.toString(),
                processName = ai.processName,
                isEnabled = ai.enabled,
                source = when {
                    (ai.flags and ApplicationInfo.FLAG_SYSTEM) != 0 -> AppSource.SYSTEM
                    // Reached only when FLAG_SYSTEM is clear, so a system app reports SYSTEM
                    // whatever its installer.
                    installer == "com.android.vending" -> AppSource.PLAY_STORE
                    // A null installer and the two stock package installer names count as
                    // sideloaded; any other installer name becomes OTHER_STORE.
                    installer == null || installer == "com.android.packageinstaller" ||
                            installer == "com.google.android.packageinstaller" -> AppSource.SIDELOADED
                    else -> AppSource.OTHER_STORE
                }
            )
            // The component arrays are null when the manifest declares none of that kind, so
            // orEmpty turns each of them into an empty list.
            return AppDetailData(
                ApkMeta(pi.packageName),
                general,
                pi.activities.orEmpty().map {
                    ActivityItem(
                        it.name, it.packageName, it.taskAffinity, it.permission, it.exported,
                        it.launchMode, it.softInputMode, it.screenOrientation
                    )
                },
                pi.services.orEmpty().map {
                    // isPrivate means a permission guards the service, isLaunchable means it is
                    // both exported and enabled, and isResident holds unless FLAG_STOP_WITH_TASK
                    // is set.
                    ServiceItem(
                        it.name, it.permission, it.permission != null, isEnabled(it), it.exported,
                        it.exported && isEnabled(it), (it.flags and ServiceInfo.FLAG_STOP_WITH_TASK) == 0
                    )
                },
                pi.receivers.orEmpty().map { ReceiverItem(it.name, it.permission, isEnabled(it)) },
                pi.providers.orEmpty().map {
                    ProviderItem(it.name, it.authority, it.readPermission, it.writePermission, isEnabled(it))
                },
                PermissionsService().getRequestedPermissionStates(pi, pm),
                certificatesOf(pi),
                ApkEntryCounts(counts),
                pi.reqFeatures.orEmpty().map {
                    // A feature without a name is the OpenGL ES requirement, labelled with the raw
                    // glEsVersion int.
                    FeatureItem(it.name ?: "OpenGL ES ${it.glEsVersion}", (it.flags and FeatureInfo.FLAG_REQUIRED) != 0)
                },
                libs,
                ai.splitSourceDirs?.map { File(it).name } ?: emptyList()
            )
        }

        /**
         * A component counts as enabled only if its own flag is set and its application is not
         * disabled; a null applicationInfo leaves the component's flag alone to decide.
         */
        private fun isEnabled(info: ComponentInfo) = info.enabled && info.applicationInfo?.enabled != false

        /** Counts the APK's entries into counts (ApkEntryCounts's order) and lists its native libraries. */
        private fun scanApk(apk: File, counts: IntArray, libs: MutableList<NativeLib>) {
            // A path that is not a regular file, such as a missing split, is skipped without
            // counting anything.
            if (!apk.isFile) return
            try {
                // use closes the zip even when reading an entry throws.
                ZipFile(apk).use { zip ->
                    for (entry in zip.entries()) {
                        if (entry.isDirectory) continue
                        val parts = entry.name.split('/')
                        val index = when {
                            parts[0] == "res" && parts.size > 2 ->
                                RESOURCE_TYPES.indexOf(parts[1].substringBefore('-')).takeIf { it >= 0 } ?: 16
                            // Anything under assets counts as 13, at any depth.
                            parts[0] == "assets" -> 13
                            parts[0] == "lib" && parts.size == 3 -> {
                                libs.add(NativeLib(parts[2], parts[1], entry.size))
                                14
                            }
                            // Only .dex files at the zip root count as dex; a nested classes.dex
                            // lands in 16.
                            parts.size == 1 && entry.name.endsWith(".dex") -> 15
                            else -> 16
                        }
                        counts[index]++
                    }
                }
            } catch (e: java.io.IOException) {
                // Not a readable APK: its entries stay uncounted.
            }
        }

        @Suppress("DEPRECATION")
        private fun certificatesOf(pi: PackageInfo): List<CertificateInfo> {
            // One factory parses every signature.
            val factory = CertificateFactory.getInstance("X.509")
            // Signatures that fail to parse are dropped, so the list can be shorter than
            // pi.signatures.
            return pi.signatures.orEmpty().mapNotNull { signature ->
                val bytes = signature.toByteArray()
                val cert = try {
                    // The broad catch also covers the ClassCastException raised when the parsed
                    // certificate is not X.509.
                    factory.generateCertificate(ByteArrayInputStream(bytes)) as X509Certificate
                } catch (e: Exception) {
                    return@mapNotNull null
                }
                // A non-RSA key leaves publicKeyBits at 0 and the exponent and modulus null.
                val key = cert.publicKey as? RSAPublicKey
                // The serial and the modulus are written in hex, and hash is Md5Hasher over the
                // same encoded bytes that were parsed.
                CertificateInfo(
                    type = cert.type,
                    version = cert.version.toString(),
                    serial = cert.serialNumber.toString(16),
                    subjectDN = cert.subjectX500Principal.name,
                    issuerDN = cert.issuerX500Principal.name,
                    before = cert.notBefore,
                    after = cert.notAfter,
                    signAlgo = cert.sigAlgName,
                    publicKeyAlgo = cert.publicKey.algorithm,
                    publicKeyBits = key?.modulus?.bitLength() ?: 0,
                    publicKeyE = key?.publicExponent?.toString(),
                    publicKeyN = key?.modulus?.toString(16),
                    hash = Md5Hasher.hashBytes(bytes)
                )
            }
        }
    }
}
