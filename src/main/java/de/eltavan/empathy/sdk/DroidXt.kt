/*
 * View and Activity helpers for adding and listing children, placing and sizing a view with
 * ConstraintLayout params, watching layout passes, running code on the UI thread and checking
 * permissions. Every runOnUI overload ends in the lambda form with an IfNoActivity choice, and
 * RunAnyway is the default.
 */
@file:JvmName("DroidXt")

package de.eltavan.empathy.sdk

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

fun <T : Collection<View>> View.addViews(t: T) {
    // A view that is not a ViewGroup ignores the call.
    if (this !is ViewGroup)
        return

    t.forEach { view ->
        addView(view)
    }
}

fun View.setDimensions(x: Int, y: Int, width: Int, height: Int) {
    translationX = x.toFloat()
    translationY = y.toFloat()
    // Position comes from the translation alone; the next layout pass sets left, right, top and
    // bottom again.
    left = 0
    right = 0
    top = 0
    bottom = 0

    layoutParams = with(ConstraintLayout.LayoutParams(width, height)) {
        this.width = width
        this.height = height
        this
    }
}

fun View.setSize(size: Size) {
    // The new params replace the old ones, so any earlier constraints and margins are dropped.
    layoutParams = with(ConstraintLayout.LayoutParams(size.width, size.height)) {
        this.width = size.width
        this.height = size.height
        this
    }
}

// Keeps listening to layout passes until the closure reports Finished.
fun View.doOnNextLayoutUpdate(closure: () -> OnNextLayoutUpdate) {
    // lateinit lets the listener refer to itself, so it can remove itself once the closure reports
    // Finished.
    lateinit var observer: ViewTreeObserver.OnGlobalLayoutListener
    observer = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (closure() == OnNextLayoutUpdate.Finished) {
                viewTreeObserver.removeOnGlobalLayoutListener(observer)
            }
        }
    }

    viewTreeObserver.addOnGlobalLayoutListener(observer)

}

val View.children: List<View>
    get() {
        if (this !is ViewGroup)
            return listOf()

        // Copies the children at call time, so children added or removed later are not in the
        // list.
        return this.let {
            val children = mutableListOf<View>()
            for (idx in 0 until childCount) {
                children.add(this.getChildAt(idx))
            }
            children
        }
    }

fun Activity?.runOnUI(closure: Runnable) {
    runOnUI(IfNoActivity.RunAnyway) {
        closure.run()
    }
}

fun Activity?.runOnUI(ifNoActivity: IfNoActivity, runnable: Runnable) {
    this.let {
        runOnUI(ifNoActivity) {
            runnable.run()
        }
    }

}

fun Activity?.runOnUI(closure: () -> Unit) {
    runOnUI(IfNoActivity.RunAnyway, closure)
}

fun Activity?.runOnUI(ifNoActivity: IfNoActivity, closure: () -> Unit) {
    // With no activity, RunAnyway runs the closure at once on the calling thread, which may not be
    // the UI thread, and Skip drops it.
    if (this == null && ifNoActivity == IfNoActivity.RunAnyway) {
        closure()
        return
    } else if (this == null) {
        return
    }

    this!!.runOnUiThread {
        closure()
    }
}

fun Activity.hasPermission(permission: String) : Boolean {
    // Checks the permission for this process's own pid and uid.
    return applicationContext.let {
        it.checkPermission(
            permission,
            android.os.Process.myPid(),
            android.os.Process.myUid()
        ) == PackageManager.PERMISSION_GRANTED
    }
}
