/*
 * Computes MD5 digests of strings or byte arrays as 32-character lowercase hex. Separately,
 * bytesToHex renders raw bytes as two-digit uppercase hex pairs.
 */
package com.pritalia.peltatec.devinfo.apkparser.util

import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object Md5Hasher {
    private fun getDigestInstance(algorithm: String): MessageDigest {
        try {
            return MessageDigest.getInstance(algorithm)
        } catch (e: NoSuchAlgorithmException) {
            // Turns the checked lookup failure into an unchecked exception that keeps only the
            // message.
            throw RuntimeException(e.message)
        }
    }

    private fun formatDigest(digest: ByteArray): String {
        // Signum 1 reads the digest as positive, and %032x zero-pads, so a digest starting with
        // byte 0x0A still starts with "0a".
        val number = BigInteger(1, digest)
        return String.format("%032x", number)
    }

    fun bytesToHex(bArray: ByteArray): String {
        val builder = StringBuilder(bArray.size)
        for (bt in bArray) {
            // Masking with 0xFF maps negative bytes to 0 to 255, so -1 becomes "ff" instead of a
            // sign-extended value. A single digit such as "a" gets a leading 0.
            var str = Integer.toHexString(0xFF and bt.toInt())
            if (str.length < 2) {
                builder.append(0)
            }
            str = str.uppercase(Locale.getDefault())
            builder.append(str);
        }
        return builder.toString();
    }

    fun hashString(input: String): String {
        val digest = getDigestInstance("Md5")
        // Kotlin's toByteArray encodes as UTF-8 by default.
        digest.update(input.toByteArray())
        return formatDigest(digest.digest())
    }

    fun hashBytes(input: ByteArray): String {
        val digest = getDigestInstance("Md5")
        digest.update(input)
        return formatDigest(digest.digest())
    }
}
