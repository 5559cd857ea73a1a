/*
 * Starts a junk scan by passing the context to the given model's scanJunk.
 */
package com.pritalia.peltatec.devinfo.model

import android.content.Context

/**
 * 扫描JUNK
 */
internal suspend fun initAction(junkCleanModel: JunkCleanModel, context: Context) {
    junkCleanModel.scanJunk(context)

}
