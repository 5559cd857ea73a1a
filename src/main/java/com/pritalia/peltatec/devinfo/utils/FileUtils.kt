package com.pritalia.peltatec.devinfo.utils

import model.FileItem
import java.io.File

/** File helpers of the cleaning screens. */
class FileUtils private constructor() {

    fun createFileItem(file: File): FileItem = FileItem(file.absolutePath, file.length())

    companion object {
        private val INSTANCE = FileUtils()

        fun getInstance(): FileUtils = INSTANCE
    }
}
