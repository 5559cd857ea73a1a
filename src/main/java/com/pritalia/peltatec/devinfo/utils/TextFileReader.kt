/*
 * Reads a whole text file into one string through a lazily created shared reader instance.
 */
package com.pritalia.peltatec.devinfo.utils

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

class TextFileReader private constructor() {

    // Synchronized lazy initialization for thread-safe singleton
    companion object {
        private val lazyInstance: Lazy<TextFileReader> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TextFileReader() }

        val instance: TextFileReader
            get() = lazyInstance.value
    }

    @Throws(IOException::class)
    fun readFileText(path: String): String {
        val file = File(path)
        val fileText = StringBuilder()
        // A missing file yields an empty string, not an exception; use closes the reader once
        // reading ends.
        if (file.exists()) BufferedReader(FileReader(file)).use { br -> var line: String?
            do {
                line = br.readLine()
                // Lines are joined without separators, so a file holding "a\nb" reads as "ab".
                if (line != null) fileText.append(line)
            } while (line != null)
        }
        return fileText.toString()
    }
}
