/*
 * BaseFragment subclass created through its companion factory.
 */
package com.pritalia.peltatec.devinfo.ui.main

import com.pritalia.peltatec.devinfo.base.BaseFragment
import kotlin.jvm.JvmStatic

class DetailPage : BaseFragment() {
    companion object {

        @JvmStatic
        fun create() = DetailPage()
    }

    /**
     * Empty body, so this page sets nothing up.
     */
    override fun onSetup() {
    }
}
