/*
 * Reports a file's size in bytes, or 0 when it cannot be read, using NIO Files.size where
 * SdkCompat allows it and File.length otherwise.
 */
package com.pritalia.peltatec.devinfo.utils

import android.annotation.SuppressLint
import compat.SdkCompat
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths

object FileSizeReader {

    fun getFileSize(file: File): Long {
        return getFileSizeByPath(file.path)
    }

    @SuppressLint("NewApi")
    fun getFileSizeByPath(path: String): Long {
        return if (SdkCompat.supportsNioFiles()) {
            // Any failure, such as a missing path, yields 0 rather than an exception.
            runCatching { Files.size(Paths.get(path)) }.getOrDefault(0L)
        } else {
            val file = File(path)
            if (file.exists()) file.length() else 0
        }
    }
}
