/*
 * A serializable holder that carries a hint's headline string id, drawable id, body text and two
 * tracking ids into HintFragment's arguments. The body is either a string resource id or a
 * prepared SpannableStringBuilder, depending on which constructor filled it.
 */
package de.meldalio.android.magentaservice.fragment;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

/**
 * The HintContext is taking care about transfering a specific information content into a HintFragment.
 */

public class HintContext implements Serializable {

    private int headlineStringId;
    private int infoStringId;
    private int drawableId;
    /**
     * Transient, so a serialized and restored copy loses this text; isStringById then returns true
     * and infoStringId is used instead, which is 0 when the spannable constructor was used.
     */
    private transient SpannableStringBuilder infoSpannableStringBuilder;

    private String trackingIdBack;
    private String trackingIdClose;

    public HintContext(int headlineStringId, int infoStringId, int drawableId, String trackingIdBack, String trackingIdClose) {
        this.headlineStringId = headlineStringId;
        this.infoStringId = infoStringId;
        this.drawableId = drawableId;
        this.trackingIdBack = trackingIdBack;
        this.trackingIdClose = trackingIdClose;
    }

    /**
     * Leaves infoStringId at 0; the spannable text is used while it is present.
     */
    public HintContext(int headlineStringId, SpannableStringBuilder infoSpannableStringBuilder, int drawableId, String trackingIdBack, String trackingIdClose) {
        this.headlineStringId = headlineStringId;
        this.infoSpannableStringBuilder = infoSpannableStringBuilder;
        this.drawableId = drawableId;
        this.trackingIdBack = trackingIdBack;
        this.trackingIdClose = trackingIdClose;
    }

    public int getHeadlineStringId() {
        return headlineStringId;
    }

    public int getInfoStringId() {
        return infoStringId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public SpannableStringBuilder getInfoSpannableStringBuilder() {
        return infoSpannableStringBuilder;
    }

    /**
     * True when no spannable text is set, which tells callers to read infoStringId instead.
     */
    public boolean isStringById() {
        return infoSpannableStringBuilder == null;
    }

    public String getTrackingIdBack() {
        return trackingIdBack;
    }

    public String getTrackingIdClose() {
        return trackingIdClose;
    }
}
