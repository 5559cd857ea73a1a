/*
 * Lets a plain Kotlin function act as a lifecycle Observer: each change is forwarded to it, and it
 * is exposed as the delegate that equality and hashing compare.
 */
package com.pritalia.peltatec.devinfo.ui.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 将Kotlin函数包装为Observer，equals和hashCode按被包装的函数[function]比较。
 */
class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    /**
     * Separate wrappers around the same function instance compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
