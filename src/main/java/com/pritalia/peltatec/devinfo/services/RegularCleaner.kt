/*
 * Deletes or lists files on external storage according to clean constraints stored in the app
 * database, and logs each deletion in a deletion-history table. Each constraint names a target
 * folder (relative paths resolve against the external storage root), a subfolder flag, and filters
 * that matchesConstraint combines by AND or OR. execute runs the deleting walk on an IO coroutine:
 * deleteConstraintFiles hands each match to recordFile. getDeleteConstraintFiles runs the same
 * walk without deleting, gathering FileItems and their byte total for a CleanCallback on the main
 * thread. deleteFileItem deletes and records one chosen item.
 */
package com.pritalia.peltatec.devinfo.services

import android.os.Environment
import android.util.Log
import android.widget.Toast
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.bean.FilterMode
import com.pritalia.peltatec.devinfo.utils.FileUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import entity.CleanConstraint
import entity.FileDeletionHistory
import model.FileItem
import java.io.File

class RegularCleaner private constructor() {

    companion object {
        const val TAG = "RegularCleaner"
        /**
         * The single shared instance; the private constructor leaves this as the only way to get
         * one.
         */
        val instance = RegularCleaner()
    }

    interface CleanCallback {
        /**
         * Invoked on the main thread with the collected items and the sum of their lengths in
         * bytes.
         */
        fun onFilesCollected(fileList: MutableList<FileItem>, totalSize: Long)
    }

    /**
     * Running byte total for getDeleteConstraintFiles; it is reset when a call starts and read
     * when its callback is posted, so one collection should finish before the next begins.
     */
    private var totalFileSize = 0L

    /**
     * Adds every file in the tree that passes the constraint to deleteFileList and adds its length
     * to totalFileSize. Every nested folder is descended whatever includeSubfolders says, because
     * that flag is checked only one level up by the caller.
     */
    private fun collectMatchingFiles(
        file: File,
        constraint: CleanConstraint,
        deleteFileList:MutableList<FileItem>
    ) {
        if (file.isFile) {
            if (matchesConstraint(file, constraint)) {
                deleteFileList.add(FileUtils.getInstance().createFileItem(file))
                totalFileSize += file.length()
            }
        } else {
            // listFiles returns null for unreadable folders or I/O errors, which ends this branch
            // with nothing added.
            val files = file.listFiles() ?: return
            for (file in files) {
                if (file.isDirectory) {
                    collectMatchingFiles(file, constraint, deleteFileList)
                } else {
                    if (matchesConstraint(file, constraint)) {
                        deleteFileList.add(FileUtils.getInstance().createFileItem(file))
                        totalFileSize += file.length()
                    }
                }
            }

        }
    }

    private fun deleteRecursively(folder: File ) {
        val files = folder.listFiles() ?: return
        for (file in files) {
            if (file.isDirectory) {
                deleteRecursively(file)
            } else {
                file.delete()
            }
        }
    }

    private fun cleanupDirectory() {

        Log.d(TAG, "cleanupDirectory")

        // Looks only in the Download folder at the external storage root.
        val rootDir = File(Environment.getExternalStorageDirectory(), "Download")
        deleteLargeApks(rootDir, "apk")
    }


    /**
     * Deletes files directly under root whose names end in a dot plus extension and whose length
     * exceeds 20 * 1024 * 1024 = 20,971,520 bytes; subfolders are not entered, and a file of
     * exactly 20 MiB is kept.
     */
    private  fun deleteLargeApks(root: File, extension: String) {
        val maxSizeBytes = 20 * 1024 * 1024

        val apkFiles = root.listFiles { _, name ->
            name.endsWith(".$extension")
        }

        for (file in apkFiles) {
            if (file.length() > maxSizeBytes) {
                Log.d(TAG, "it.delete=" + file.absolutePath)
                file.delete()
            }
        }
    }

    /**
     * Deleting counterpart of getDeleteConstraintFiles: it walks the same way, but each match goes
     * to recordFile, and every file deleted in one run shares taskExecuteTime as its timestamp.
     */
    private fun deleteConstraintFiles() {
        var size = 0L
        val taskExecuteTime = System.currentTimeMillis()
        val rootDir = Environment.getExternalStorageDirectory()

        // take(1).blockingFirst() waits on the calling thread for the first constraint list the
        // DAO emits, so this must run off the main thread, as execute does; with no database
        // nothing happens.
        MainApplication.instance.appDatabase
            ?.constraintDao()
            ?.observeAll()
            ?.take(1)
            ?.blockingFirst()
            ?.forEach {
                    val needRecursive = it.includeSubfolders
                    // A constraint without a target folder is skipped, and return@forEach moves on
                    // to the next one.
                    var filePath = it.targetFolder ?: return@forEach
                    val rootPath = rootDir.absolutePath
                    // 不在外部存储根目录下的路径视为相对路径
                    if (!filePath.startsWith(rootPath)) {
                        filePath = File(rootDir, filePath).absolutePath
                    }
                    val file = File(filePath)
                    if (file.exists()) {
                        // A target that is itself a file is deleted without checking the filters.
                        if (file.isFile) {
                            size += file.length()
                            recordFile(file, taskExecuteTime)
                        } else {
                            val files = file.listFiles() ?: return@forEach
                            for (file in files) {
                                if (file.isDirectory) {
                                    // includeSubfolders gates only the first level; once entered,
                                    // deleteMatchingFiles goes through every deeper level.
                                    if (needRecursive) {
                                        deleteMatchingFiles(file, it, taskExecuteTime)
                                    }
                                } else {
                                    // Evaluated only for the log line; the check below runs the
                                    // filters again.
                                    val checkConstraint = matchesConstraint(file, it)
                                    Log.d("clean", "checkConstraint = ${it.targetFolder}_${file.absolutePath}_${checkConstraint}")

                                    if (matchesConstraint(file, it)) {
                                        size += file.length()
                                        recordFile(file, taskExecuteTime)
                                    }
                                }
                            }
                        }
                    }
                }
    }

    /**
     * Each filter yields null when unset and otherwise whether the file passes; unset filters are
     * ignored in both modes.
     */
    private fun matchesConstraint(file: File, constraint: CleanConstraint): Boolean {
        val fileLastModified = file.lastModified()
        val fileSize = file.length()


        if ((constraint.extensions.isNullOrEmpty())
            && (constraint.minSize == null)
            && (constraint.maxSize == null)
            && (constraint.lastModifiedBefore == null)
            && (constraint.contentKeywords.isNullOrEmpty())
        ) {
            // 如果所有过滤条件都为空，则默认返回true
            return true;
        }


        // 文件后缀过滤
        val checkBackGroundColor = constraint.extensions?.takeIf { it.isNotEmpty() }?.let {
            // Extensions are a comma-separated list compared, after trimming, with File.extension,
            // the text after the last dot without the dot, case-sensitively: "apk, zip" matches
            // a.zip but not a.ZIP.
            val allowedExtensions = it.split(",").map { it.trim() }
            allowedExtensions.any {
                file.extension == it
            }
        }
        // 文件过滤
        val checkMinFileSize = constraint.minSize?.let {
            // Both size bounds are inclusive and compared with File.length in bytes.
            fileSize >= constraint.minSize!!.toLong()
        }
        val checkMaxFileSize = constraint.maxSize?.let {
            fileSize <= constraint.maxSize!!.toLong()
        }

        val checkFileCreationTime = constraint.lastModifiedBefore?.let {
            // With 7 here the threshold is 7 * 86,400,000 = 604,800,000 ms, so a file matches once
            // its last change is at least seven days old.
            val creationTime = constraint.lastModifiedBefore!!.toLong() // 文件创建时间阈值（单位：天）
            val currentTime = System.currentTimeMillis()
            val diff = currentTime - fileLastModified
            val days = 1000 * 60 * 60 * 24
            val fileCreationTime = creationTime * days
            diff >= fileCreationTime
        }

        // 关键词过滤
        val checkKeyword = constraint.contentKeywords?.takeIf { it.isNotEmpty() }?.let {
            // Keywords are matched against the file name only, not its contents: "log, tmp"
            // matches app.tmp.bak.
            val keywords = it.split(",").map { it.trim() }
            keywords.any {
                file.getName().contains(it)
            }
        }

        var checkConstraintList = listOf(
            checkBackGroundColor,
            checkMinFileSize,
            checkMaxFileSize,
            checkFileCreationTime,
            checkKeyword
        )

        // AND passes unless some set filter failed; OR needs at least one set filter to pass. With
        // extensions "apk" and minSize 1000, a 500-byte a.apk gives true and false, so AND rejects
        // it and OR accepts it.
        if (constraint.filterMode == FilterMode.AND) {
            return !checkConstraintList.any { it == false }
        } else {
            return checkConstraintList.any { it == true }
        }
    }

    /**
     * Deleting counterpart of collectMatchingFiles: it descends every nested folder and sends each
     * matching file to recordFile.
     */
    private fun deleteMatchingFiles(file: File, constraint: CleanConstraint, taskExecuteTime: Long) {
        if (file.isFile) {
            if (matchesConstraint(file, constraint)) {
                recordFile(file, taskExecuteTime)
            }
        } else {
            val files = file.listFiles() ?: return
            for (file in files) {
                if (file.isDirectory) {
                    deleteMatchingFiles(file, constraint, taskExecuteTime)
                } else {
                    if (matchesConstraint(file, constraint)) {
                        recordFile(file, taskExecuteTime)
                    }
                }
            }

        }
    }

    /** Deletes the file and, once it is gone, records it with the length it had. */
    private fun recordFile(file: File, taskExecuteTime: Long) {
        // Built before the delete because File.length reads 0 once the file no longer exists.
        val tempStorage = FileDeletionHistory(0, file.absolutePath, file.length(), taskExecuteTime)
        // A failed delete leaves no history row, and a missing database skips the insert.
        if (!file.delete()) return

        MainApplication.instance.appDatabase
            ?.fileDeletionHistoryDao()
            ?.insert(tempStorage)

    }

    /**
     * Deletes a regular file outright and a folder only when it is empty; the history row takes
     * the size stored in the FileItem rather than re-reading the disk.
     */
    fun deleteFileItem(file: FileItem, taskExecuteTime: Long) {
        val tempFile = File(file.path)

        var deleted = false
        if (tempFile.isFile) {
            deleted = tempFile.delete()
        } else if (tempFile.listFiles() != null) {
            val listFiles = tempFile.listFiles()
            if (listFiles.isNullOrEmpty()) {
                deleted = tempFile.delete()
            }
        }

        // Only what was deleted goes into the history.
        if (!deleted) return
        val tempStorage = FileDeletionHistory(0, file.path, file.size, taskExecuteTime)
        MainApplication.instance.appDatabase
            ?.fileDeletionHistoryDao()
            ?.insert(tempStorage)
    }


    @OptIn(DelicateCoroutinesApi::class)
    fun execute() {
        // Runs off the main thread because it does file and database I/O; the toast is posted back
        // to the main thread once the files are deleted.
        GlobalScope.launch(Dispatchers.IO) {
            deleteConstraintFiles()

            withContext(Dispatchers.Main) {
                // The toast shows after each run that returns, even when no file matched.
                Toast.makeText(MainApplication.instance, "定时清理已完成", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun getDeleteConstraintFiles(callback: CleanCallback) {
        val deleteFileList: MutableList<FileItem> = ArrayList()
        val rootDir = Environment.getExternalStorageDirectory()

        totalFileSize = 0L

        // Constraints are read once on an RxJava IO thread; with no database the chain is skipped
        // and the callback never runs.
        MainApplication.instance.appDatabase
            ?.constraintDao()
            ?.observeAll()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.io())
            ?.take(1)
            ?.subscribe { constraintList ->
                constraintList.forEach() {
                    val needRecursive = it.includeSubfolders
                    var filePath = it.targetFolder ?: return@forEach
                    val rootPath = rootDir.absolutePath
                    if (!filePath.startsWith(rootPath)) {
                        filePath = File(rootDir, filePath).absolutePath
                    }
                    val file = File(filePath)
                    if (file.exists()) {
                        if (file.isFile) {
                            // As in deleteConstraintFiles, a target that is a file is listed
                            // without the filters.
                            deleteFileList.add(FileUtils.getInstance().createFileItem(file))
                            totalFileSize += file.length()
                        } else {
                            val files = file.listFiles() ?: return@forEach
                            for (file in files) {
                                if (file.isDirectory) {
                                    if (needRecursive) {
                                        collectMatchingFiles(file, it, deleteFileList)
                                    }
                                } else {
                                    if (matchesConstraint(file, it)) {
                                        deleteFileList.add(FileUtils.getInstance().createFileItem(file))
                                        totalFileSize += file.length()
                                    }
                                }
                            }
                        }
                    }

                }

                // Posted to the main thread only after every constraint has been walked, so the
                // list and total are complete when the callback reads them.
                GlobalScope.launch(Dispatchers.Main) {
                    // 处理文件列表
                    callback.onFilesCollected(deleteFileList, totalFileSize)
                }
            }
    }

}
