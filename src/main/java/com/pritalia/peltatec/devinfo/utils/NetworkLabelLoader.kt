/*
 * Reads the rx/tx pair from FloatManager on the caller's dispatcher, then switches to Main to hand
 * it to NetworkLabelUpdate.
 */
package com.pritalia.peltatec.devinfo.utils

import android.os.Handler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NetworkLabelLoader(private val f: FloatManager, private val g: Handler) {
    suspend fun load() {
        val pair = f.rxTxPair()
        withContext(Dispatchers.Main) {
            NetworkLabelUpdate(f, pair, g).update()
        }
    }
}
