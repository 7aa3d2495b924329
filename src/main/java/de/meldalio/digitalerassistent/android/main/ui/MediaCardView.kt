/*
 * Fills a card for one media item with its label, an icon for its type, and a YouTube hint box
 * that is shown only for YouTube links. bind is the only public entry point and runs both helpers
 * in order.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.api.assi.model.v3.Media
import de.meldalio.digitalerassistent.android.api.assi.model.v3.MediaType
import de.meldalio.digitalerassistent.android.main.manager.SharedPreferenceManager

/**
 * With only a Context constructor, this card can be built only in code and not inflated from XML,
 * which needs the AttributeSet constructor.
 */
class MediaCardView(context: Context) : LinearLayout(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_item_media, this, true)
    }

    fun bind(media: Media) {
        findViewById<TextView>(R.id.tvLabel).text = media.label
        addIcon(media)
        showYouTubeDisclaimer(media)
    }

    private fun showYouTubeDisclaimer(media: Media) {
        // Both branches set the box's visibility, so a reused card hides a box left over from an
        // earlier YouTube item.
        if (media.isYoutubeLink()) {
            // A new SharedPreferenceManager is created on each bind, so the hint always reflects
            // the currently stored message.
            findViewById<TextView>(R.id.tvYoutubeLink).text =
                SharedPreferenceManager(context).getYouTubeHintMessage()
            findViewById<LinearLayout>(R.id.llYouTubeContainer).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.llYouTubeContainer).visibility = View.GONE
        }
    }

    private fun addIcon(media: Media) {
        // The checks run in a fixed order: PDF, video, image, then deeplink. A type with more than
        // one flag gets the first match, and any type with none of these flags gets the URL icon.
        val typeFor = MediaType.getTypeFor(media.type)
        if (typeFor.isPdf) {
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.icn_lib_pdf)
        } else if (typeFor.isVideo) {
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.icn_lib_video)
        } else if (typeFor.isImage) {
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.icn_lib_image)
        } else if (typeFor.isDeeplink) {
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.icn_deeplink)
        } else {
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.icn_lib_url)
        }
    }
}
