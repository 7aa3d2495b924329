/*
 * Holds one image source at a time (a resource id, a bitmap or a drawable) and turns it into a
 * Drawable on demand. Each property setter clears the other two fields, so after any setter call
 * at most one is set. asDrawable returns a stored drawable directly, but needs the getResources
 * callback to resolve an id or wrap a bitmap. from copies another source's value through the same
 * setters, and makeCopy builds a new instance with the same fields.
 */
package de.eltavan.empathy.sdk

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

data class ImgSource private constructor (
    private var _id : Int? = null,
    private var _drawable : Drawable? = null,
    private var _bitmap: Bitmap? = null,
    var getResources : (() -> Resources)? = null,
) {
    constructor() : this(null, null, null, null)

    var id : Int?
        get() { return _id }
        set(value) {
            _id = value
            _drawable = null
            _bitmap = null
        }

    var bitmap : Bitmap?
        get() { return _bitmap }
        set(value) {
            _id = null
            _drawable = null
            _bitmap = value
        }

    var drawable : Drawable?
        get() { return  _drawable }
        set(value) {
            _id = null
            _drawable = value
            _bitmap = null
        }

    fun asDrawable() : Drawable? {
        val di = drawable
        if (di != null) {
            return di;
        }

        val getRes = getResources
        if (getRes == null) {
            return null
        }

        val idx = id
        if (idx != null) {
            // An id is tried before a bitmap, though after any setter call only one of them can be
            // set.
            return getRes().getDrawable(idx!!)
        }

        val b = bitmap
        if (b != null) {
            return BitmapDrawable(getRes(), b)
        }

        return null
    }

    /**
     * Goes through the setters, so fields already on this instance are cleared; if src holds
     * nothing, all three end up null, while getResources is copied in every case.
     */
    fun from(src : ImgSource) {
        if (src.id != null) {
            id = src.id
        } else if (src.bitmap != null) {
            bitmap = src.bitmap
        } else if (src.drawable != null) {
            drawable = src.drawable
        } else {
            id = null
            drawable = null
            bitmap = null
        }
        this.getResources = src.getResources
    }

    /**
     * Uses the same conditions as asDrawable: true when asDrawable has a way to a result, without
     * invoking getResources.
     */
    fun hasDrawable() : Boolean {
        return drawable != null || (getResources != null && (id != null || bitmap != null))
    }

    fun makeCopy() : ImgSource {
        return ImgSource(_id, _drawable, bitmap, getResources)
    }
}
