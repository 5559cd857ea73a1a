package com.pritalia.peltatec.devinfo.utils

/**
 * A piece of start-up work that AppInitializer runs off the main thread.
 */
abstract class BaseTask : Runnable
