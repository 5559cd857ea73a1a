/*
 * Finds the files of a folder tree and sorts them into the junk categories for the cleaning
 * screens. ScanManager.scanDirectory walks the tree depth-first on the caller's thread and files
 * each file under every category it fits: extension, size, age or cache folder. It tells listeners
 * of each addition, then hashes equal-size files to find duplicates. Results go out as a LiveData
 * map from every category type to a copied file list, posted so the scan may run off the main
 * thread. One ScanManager is shared through ScanManagerCompanion until release drops it, after
 * which getInstance builds a new one.
 */
package com.pritalia.peltatec.devinfo.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pritalia.peltatec.devinfo.apkparser.util.Md5Hasher
import model.FileItem
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList

/** File helpers of the cleaning screens. */
class FileUtils private constructor() {

    fun createFileItem(file: File): FileItem = FileItem(file.absolutePath, file.length())

    /** What a storage scan reports, on the thread that scans. */
    interface ScanListener {
        fun onScanStarted()
        fun onScanProgress(type: Int, count: Int, content: String)
        fun onScanPath(path: String)
        fun onScanFinished()
    }

    /** The files found in one category and their total size. */
    class ScanResult(private val files: List<File>) {
        fun fileList(): List<File> = files
        /**
         * Sums the lengths at call time, so a file deleted since the scan adds 0.
         */
        fun totalSize(): Long = files.sumOf { it.length() }
    }

    /**
     * Walks a folder and sorts its files into the junk categories (the TYPE_ values, which the
     * storage analysis grid shows): by extension, size, age, app cache folders and equal content.
     */
    class ScanManager {
        private val listeners = CopyOnWriteArrayList<ScanListener>()
        private val scanResult = MutableLiveData<Map<Int, ScanResult?>>()
        /**
         * Keyed by TYPE_ value; one file can sit in several lists, e.g. a large two-year-old mp4
         * is in TYPE_VIDEO, TYPE_LARGE and TYPE_OLDEST.
         */
        private var found = HashMap<Int, MutableList<File>>()
        /**
         * Running byte sums per category, used only for the progress text; deleteFiles leaves them
         * as they are.
         */
        private val sizes = HashMap<Int, Long>()
        /**
         * Volatile so that a cancelScan from another thread is seen by the walk's per-file check.
         */
        @Volatile private var cancelled = false
        @Volatile private var totalSize = 0L

        fun addListener(listener: ScanListener) {
            if (!listeners.contains(listener)) listeners.add(listener)
        }

        fun removeListener(listener: ScanListener) {
            listeners.remove(listener)
        }

        fun getScanResult(): LiveData<Map<Int, ScanResult?>> = scanResult

        /** The size of all files the last scan walked. */
        fun getTotalSize(): Long = totalSize

        fun cancelScan() {
            cancelled = true
        }

        /** Forgets the last results; every category shows empty. */
        fun reset() {
            found = HashMap()
            sizes.clear()
            totalSize = 0
            publish()
        }

        fun release() {
            cancelScan()
            listeners.clear()
            ScanManagerCompanion.drop(this)
        }

        /**
         * Order matters: state is cleared before onScanStarted, and duplicates are searched only
         * after a full walk. Results are published even when the scan is cancelled, but
         * onScanFinished is sent only for a finished scan.
         */
        fun scanDirectory(root: File) {
            cancelled = false
            found = HashMap()
            sizes.clear()
            totalSize = 0
            listeners.forEach { it.onScanStarted() }
            val bySize = HashMap<Long, MutableList<File>>()
            walk(root, false, bySize)
            if (!cancelled) findDuplicates(bySize)
            publish()
            if (!cancelled) listeners.forEach { it.onScanFinished() }
        }

        /** Deletes the files, takes them out of every category and shows the new results. */
        fun deleteFiles(files: Collection<File>) {
            for (file in files) {
                // The length is read before deleting because afterwards it would be 0.
                val size = file.length()
                if (file.delete()) {
                    totalSize -= size
                    found.values.forEach { it.remove(file) }
                }
            }
            publish()
        }

        private fun walk(dir: File, inCache: Boolean, bySize: HashMap<Long, MutableList<File>>) {
            // listFiles returns null for unreadable folders, which are skipped without a path
            // report.
            val children = dir.listFiles() ?: return
            listeners.forEach { it.onScanPath(dir.absolutePath) }
            for (file in children) {
                if (cancelled) return
                if (file.isDirectory) {
                    // Once a folder named cache (in any case) is entered, its whole subtree counts
                    // as app cache.
                    walk(file, inCache || file.name.equals("cache", true), bySize)
                    continue
                }
                val size = file.length()
                totalSize += size
                // Only non-empty files become duplicate candidates, grouped by exact size.
                if (size > 0) bySize.getOrPut(size) { ArrayList() }.add(file)
                // The extension sets share no entry, so a file gets at most one type here;
                // lowercasing makes PHOTO.JPG an image.
                EXTENSIONS.entries.firstOrNull { file.extension.lowercase() in it.value }?.let { add(it.key, file) }
                if (size >= DeviceSettings.getLargeFileSize()) add(TYPE_LARGE, file)
                val age = System.currentTimeMillis() - file.lastModified()
                // A file modified within 7 days (604,800,000 ms) is recent, and one at least 365
                // days old is oldest. A future timestamp gives a negative age, which counts as
                // recent.
                if (age <= RECENT_DAYS * DAY) add(TYPE_RECENT, file)
                if (age >= OLD_DAYS * DAY) add(TYPE_OLDEST, file)
                if (inCache) add(TYPE_APP_CACHE, file)
            }
        }

        /** Files of equal size and content: all but the oldest of each group count as duplicates. */
        private fun findDuplicates(bySize: HashMap<Long, MutableList<File>>) {
            // Only sizes shared by two or more files are hashed, so files of a unique size are
            // never read.
            for (sameSize in bySize.values.filter { it.size > 1 }) {
                for (sameContent in sameSize.groupBy { md5(it) }.values.filter { it.size > 1 }) {
                    // The oldest copy stays unmarked: copies modified at t1 < t2 < t3 put the t2
                    // and t3 files in TYPE_DUPLICATE.
                    sameContent.sortedBy { it.lastModified() }.drop(1).forEach { add(TYPE_DUPLICATE, it) }
                }
            }
        }

        private fun md5(file: File): String {
            val digest = MessageDigest.getInstance("MD5")
            // Streams in 8 KB blocks so large files aren't read into memory at once; a read
            // failure throws out of scanDirectory.
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    digest.update(buffer, 0, read)
                }
            }
            return Md5Hasher.bytesToHex(digest.digest())
        }

        private fun add(type: Int, file: File) {
            val files = found.getOrPut(type) { ArrayList() }
            files.add(file)
            // Example: two 1536-byte images give 3072 bytes, shown as "3.00 KB".
            val size = sizes.getOrDefault(type, 0L) + file.length()
            sizes[type] = size
            listeners.forEach { it.onScanProgress(type, files.size, FormatUtils.formatSize(size)) }
        }

        private fun publish() {
            // Every type in TYPES gets an entry, empty when nothing was found, and each list is
            // copied so later scans or deletes don't change a posted result.
            scanResult.postValue(TYPES.associateWith { ScanResult(ArrayList(found[it] ?: emptyList<File>())) })
        }
    }

    /** The one scan manager, shared by the storage analysis and its category screens. */
    object ScanManagerCompanion {
        private var instance: ScanManager? = null

        @Synchronized
        fun getInstance(): ScanManager = instance ?: ScanManager().also { instance = it }

        @Synchronized
        internal fun drop(manager: ScanManager) {
            if (instance === manager) instance = null
        }
    }

    companion object {
        private val INSTANCE = FileUtils()

        const val TYPE_LARGE = 2
        const val TYPE_RECENT = 3
        const val TYPE_DUPLICATE = 4
        const val TYPE_APP_CACHE = 6
        const val TYPE_VIDEO = 7
        const val TYPE_IMAGE = 8
        const val TYPE_AUDIO = 9
        const val TYPE_DOC = 11
        const val TYPE_REDUNDANT = 14
        const val TYPE_ZIP = 15
        const val TYPE_OLDEST = 17
        const val TYPE_APK = 20

        private val TYPES = listOf(
            TYPE_VIDEO, TYPE_IMAGE, TYPE_AUDIO, TYPE_DOC, TYPE_APK, TYPE_REDUNDANT,
            TYPE_ZIP, TYPE_LARGE, TYPE_RECENT, TYPE_OLDEST, TYPE_APP_CACHE, TYPE_DUPLICATE
        )
        private val EXTENSIONS = mapOf(
            TYPE_VIDEO to setOf("mp4", "mkv", "avi", "mov", "3gp", "webm", "flv", "wmv", "m4v"),
            TYPE_IMAGE to setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"),
            TYPE_AUDIO to setOf("mp3", "wav", "aac", "flac", "ogg", "m4a", "amr", "opus", "wma"),
            TYPE_DOC to setOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "odt", "rtf", "csv"),
            TYPE_APK to setOf("apk", "xapk", "apks"),
            TYPE_REDUNDANT to setOf("log", "tmp", "temp", "bak"),
            TYPE_ZIP to setOf("zip", "rar", "7z", "tar", "gz", "bz2", "xz"),
        )
        private const val DAY = 24 * 60 * 60 * 1000L
        private const val RECENT_DAYS = 7
        private const val OLD_DAYS = 365

        fun getInstance(): FileUtils = INSTANCE
    }
}
