/*
 * Overwrites an existing file in place, first with random bytes and then with zeros, before
 * deleting it. Each pass memory-maps the whole file and writes a 4096-byte pattern repeatedly
 * across it.
 */
package com.pritalia.peltatec.devinfo.utils

import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.security.SecureRandom

object FileShredder {
    private const val BUFFER_SIZE = 4096
    private const val LONG_BUFFER_SIZE = BUFFER_SIZE.toLong()

    /**
     * Maps the file's current length read-write, and each put advances the buffer position by a
     * full pattern or the shorter tail; for example, a 10000-byte file gets writes of 4096, 4096
     * and then 1808 bytes. force pushes the mapped changes out to storage before the channel
     * closes.
     */
    private fun overwriteFile(file: File, bytes: ByteArray) {
        val fileSize = file.length()

        RandomAccessFile(file, "rw").use { raf ->
            raf.channel.use { channel ->
                val byteBuffer = channel.map(FileChannel.MapMode.READ_WRITE, 0, fileSize)
                for (i in 0 until fileSize step LONG_BUFFER_SIZE) {
                    byteBuffer.put(bytes, 0, minOf(LONG_BUFFER_SIZE, fileSize - i).toInt())
                }
                byteBuffer.force()
            }
        }
    }

    /**
     * Returns false without touching anything when the file is missing; otherwise the result is
     * whatever delete reports.
     */
    fun shred(file: File): Boolean {
        if (!file.exists()) return false

        val randomBytes = ByteArray(BUFFER_SIZE).apply {
            SecureRandom().nextBytes(this)
        }
        overwriteFile(file, randomBytes)  // Overwrite with random data
        overwriteFile(file, ByteArray(BUFFER_SIZE))  // Overwrite with zeros
        return file.delete()  // Delete the file after overwriting
    }
}
