/*
 * Stateless helpers that read device, app and network facts from Android system services, settings
 * and the package manager. Each call takes its own context and nothing is kept between calls.
 */
package de.meldalio.digitalerassistent.android.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Device, app and network facts the assistant reads.
 */
object SystemUtils {

    val androidOsVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * False without a context or without a connected active network.
     */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context?): Boolean {
        // A null context or a missing service ends the check early with false.
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        // With no active network the safe call yields null, which is not equal to true, so the
        // result is false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            // Only whether the lookup throws matters; the returned package info is discarded.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Taken from the resources' display metrics in pixels; LayoutUtils caps the chat width with
     * this value.
     */
    fun getDeviceWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getDeviceHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun hideKeyboard(context: Context?, view: View?) {
        val inputMethodManager =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
        // Without a view there is no window token, so the call returns without hiding anything.
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken ?: return, 0)
    }

    fun getApplicationName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * Null when the app's own package cannot be looked up.
     */
    fun getApplicationVersionName(context: Context): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /**
     * Read from secure settings, so the result may be null.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
