/*
 * Receives a container's height before and after it changes size.
 */
package de.meldalio.digitalerassistent.android.main.ui

interface BottomContainerCallback {
    fun onBottomContainerHeightChange(oldHeight: Int, newHeight: Int)
}
