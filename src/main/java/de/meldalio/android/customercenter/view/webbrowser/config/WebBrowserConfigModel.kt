/*
 * Declares an empty class with no members or behavior.
 */
package de.meldalio.android.customercenter.view.webbrowser.config

class WebBrowserConfigModel
