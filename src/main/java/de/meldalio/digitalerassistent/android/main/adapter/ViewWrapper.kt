package de.meldalio.digitalerassistent.android.main.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds one of the chat's custom item views.
 */
class ViewWrapper<V : View>(val view: V) : RecyclerView.ViewHolder(view)
