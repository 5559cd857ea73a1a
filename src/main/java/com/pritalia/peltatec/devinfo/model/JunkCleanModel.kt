package com.pritalia.peltatec.devinfo.model

import android.content.Context
import android.os.Environment
import com.pritalia.peltatec.devinfo.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The junk scan of the first junk-clean screen: shared storage, walked by the shared scan manager. */
class JunkCleanModel {
    @Suppress("UNUSED_PARAMETER")
    suspend fun scanJunk(context: Context) = withContext(Dispatchers.IO) {
        // context is unused; the root comes from Environment. The walk runs on the IO dispatcher.
        FileUtils.ScanManagerCompanion.getInstance().scanDirectory(Environment.getExternalStorageDirectory())
    }
}
