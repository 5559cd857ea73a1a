/*
 * BaseFragment subclass whose instances come from a companion factory.
 */
package com.pritalia.peltatec.devinfo.ui.main

import com.pritalia.peltatec.devinfo.base.BaseFragment
import kotlin.jvm.JvmStatic

class MainPage : BaseFragment() {
    companion object {

        /**
         * JvmStatic lets Java callers write MainPage.create() without going through Companion.
         */
        @JvmStatic
        fun create() = MainPage()

    }

    override fun onSetup() {
    }
}
