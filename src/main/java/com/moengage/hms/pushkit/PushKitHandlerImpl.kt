/*
 * On app open, PushKitHandlerImpl logs the call with its tag and hands a new AppOpenTask for the
 * given context to e_2.e().d from the core executor package, so the open work happens inside that
 * task.
 */
package com.moengage.hms.pushkit

import android.content.Context
import androidx.annotation.Keep
import com.moengage.core.executor.e_2
import com.moengage.core.k_2
import com.moengage.push.a.a.a

@Keep
class PushKitHandlerImpl : a {
    private val tag = "PushKit_1.2.00_PushKitHandlerImpl"

    override fun onAppOpen(context: Context) {
        k_2.h("$tag onAppOpen() : ")
        e_2.e().d(AppOpenTask(context))
    }
}
