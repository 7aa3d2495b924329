/*
 * An executor task whose execute() passes the stored context to b.a_24.d, but only when b.a_24.b()
 * returns true.
 */
package com.moengage.hms.pushkit

import android.content.Context
import com.moengage.core.executor.d_2
import com.moengage.hms.pushkit.b.b

internal class AppOpenTask(private val context: Context) : d_2 {
    override fun execute() {
        if (b.a_24.b()) {
            b.a_24.d(context)
        }
    }
}
