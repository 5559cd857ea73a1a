package com.pritalia.peltatec.devinfo.utils

import com.pritalia.peltatec.devinfo.task.InitDisplayTask
import java.util.concurrent.Executors

/**
 * Runs the start-up work that no screen starts itself, one task after another on a background
 * thread: the display and device-name probe (InitDisplayTask), whose end lets the pages draw.
 */
object AppInitializer {
    /**
     * One thread: the tasks run one at a time, in the order they were given.
     */
    private val executor = Executors.newSingleThreadExecutor()

    fun start() {
        executor.execute(InitDisplayTask())
    }
}
