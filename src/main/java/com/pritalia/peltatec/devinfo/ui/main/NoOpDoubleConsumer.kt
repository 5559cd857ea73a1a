/*
 * Accepts a nullable Double and ignores it, as a do-nothing callback.
 */
package com.pritalia.peltatec.devinfo.ui.main

// 空操作：收到数值后不做任何处理
internal object NoOpDoubleConsumer : (Double?) -> Unit {
    override fun invoke(v: Double?) {}
}
