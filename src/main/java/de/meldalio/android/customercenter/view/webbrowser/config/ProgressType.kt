package de.meldalio.android.customercenter.view.webbrowser.config

import com.google.gson.annotations.SerializedName

/**
 * Defines type of loading indicator shown WebView.
 * @property PROGRESS_BAR A progress bar is displayed when loading a page.
 * @property FULL_SCREEN_SPINNER A full-screen spinner is displayed when loading a page.
 */
enum class ProgressType {
    /**
     * A new style needs its own annotated constant, else Gson reads it as null.
     */
    @SerializedName("progressBar")
    PROGRESS_BAR,

    @SerializedName("fullScreenSpinner")
    FULL_SCREEN_SPINNER
}
