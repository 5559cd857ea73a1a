package com.pritalia.peltatec.devinfo.utils

import android.graphics.Bitmap
import android.os.Environment
import android.util.Log
import android.view.View
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * Truncates toward zero, so 47 hours gives 1 day and -47 hours gives -1; a start after the end
 * yields a negative count.
 */
fun daysBetween(startDate: Date, endDate: Date): Long {
    val duration = endDate.time - startDate.time
    return TimeUnit.MILLISECONDS.toDays(duration)
}

/**
 * Counts whole days from the given epoch milliseconds up to now.
 */
fun daysSince(time:Long):Int{
    return daysBetween(Date(time), Date()).toInt()
}

/**
 * returns true if this view is having an RTL(Right To Left) Layout
 */
fun View.isRtl() = 1 == this.layoutDirection

/**
 * read a [Double] value from the first line of this file
 */
fun File.readDouble(): Double? {
    var value: String?
    try {
        val fileInputStream = FileInputStream(this)
        val inputStreamReader = InputStreamReader(fileInputStream)
        val bufferedReader = BufferedReader(inputStreamReader)
        // Only the first line is read; an empty file gives null from readLine.
        value = bufferedReader.readLine()
        bufferedReader.close()
        inputStreamReader.close()
        fileInputStream.close()
    } catch (e: Exception) {
        return null
    }
    // Text like "12.5" parses, while "abc" or "" returns null instead of throwing.
    return try {
        value?.toDouble()
    } catch (e: NumberFormatException) {
        null
    }
}

/**
 * saves the given [Bitmap] into the storage on a background thread
 * it will save the file in the device downloads folder
 * it will be saved as a png file, and the bitmap is recycled afterwards
 */
fun saveBitmap(bitmap: Bitmap, fileName: String) {
    thread {
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "$fileName.png"
        )
        try {
            // Deleting first means an existing file is replaced, not appended to.
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
            Log.d("bitmap", "saveBitmapToFile:" + file.absolutePath)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            bitmap.recycle()
        }
    }
}
