/*
 * Hosts a video renderer and an avatar image as children and switches between them according to
 * the screen orientation and an SDK configuration. updateLayout drives each pass: it needs a
 * config provider, chooses the landscape or portrait path from the tracked orientation, and runs
 * the registered callback for that path. It then applies avatar rules for the role, which is taken
 * from the view id. Next it may log a debug summary, and it finishes with refreshRendering, which
 * mirrors the local preview. The children are looked up afresh on every access, and the setters
 * return this so they can be chained.
 */
package de.eltavan.empathy.sdk

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

class VideoLayout : FrameLayout {
    /**
     * Holds a Configuration orientation value, read from resources in every constructor and
     * updated in onConfigurationChanged; updateLayout acts only on landscape or portrait and
     * ignores anything else.
     */
    private var currentOrientation: Int = 0
        set(value) {
            field = value
        }

    private var onPortrait: OnLayoutChange? = null
    private var onHorizontal: OnLayoutChange? = null

    /**
     * Invoked on every read of config, so each access can return a different SDKConfig; while it
     * is unset, config is null and both updateLayout and refreshRendering do nothing.
     */
    private var configProvider: (() -> SDKConfig)? = null

    /**
     * The drag offsets are only read here through wasDraggedByUser, which treats any non-zero
     * delta as a user drag.
     */
    internal var dragVideoViewDeltaX = 0F
    internal var dragVideoViewDeltaY = 0F
    internal var requiresRepositioning = false

    constructor(context: Context) : super(context) {
        currentOrientation = resources.configuration.orientation
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        currentOrientation = resources.configuration.orientation
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        currentOrientation = resources.configuration.orientation
    }

    /**
     * Returning false makes children show their pressed state immediately instead of after the
     * scroll-detection delay.
     */
    override fun shouldDelayChildPressedState() = false

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // The double-bang throws if a null configuration is ever delivered.
        currentOrientation = newConfig!!.orientation
    }

    fun setOnPortrait(onPortrait: OnLayoutChange): VideoLayout {
        this.onPortrait = onPortrait
        return this
    }

    fun setOnHorizontal(onHorizontal: OnLayoutChange): VideoLayout {
        this.onHorizontal = onHorizontal
        return this
    }

    fun setGetConfig(getConfig: () -> SDKConfig): VideoLayout {
        this.configProvider = getConfig
        return this
    }

    val config: SDKConfig?
        get() {
            return this.configProvider?.invoke()
        }

    /**
     * Builds a new delegate on each access around the first TextureViewRenderer child, or around
     * null if there is none.
     */
    val texture: TextureViewRendererDelegate
        get() {
            return TextureViewRendererDelegate(
                    videoView = this,
                    actual = CollectionStream.on(children).firstOrNull { it is TextureViewRenderer } as? TextureViewRenderer
            )
        }

    /**
     * Returns the first ImageView child, or null; the type filter ensures the cast cannot fail.
     */
    val avatarView: ImageView?
        get() {
            return CollectionStream.on(children).firstOrNull { it is ImageView } as ImageView?
        }

    /**
     * Without an ImageView child this does nothing.
     */
    fun setAvatar(avatar: Drawable?) {
        if (avatarView != null) {
            avatarView?.setImageDrawable(avatar)
        }
    }

    fun clearAvatar() {
        if (avatarView != null) {
            avatarView?.setImageDrawable(null)
        }
    }

    /**
     * Mirroring applies only to the local view, and only with mirroring enabled and the Front or
     * Default camera; with the Back camera, mirror is false. Other roles only get a relayout.
     */
    fun refreshRendering() {
        config?.apply {
            if (this@VideoLayout.isLocal) {
                val mirror = this.isLocalMirroringEnabled && (this.cameraToUse == EmpathyCamera.Front || this.cameraToUse == EmpathyCamera.Default)
                this@VideoLayout.texture
                        .setMirroring(mirror)
                        .requestLayout()
            } else {
                this@VideoLayout.texture
                        .requestLayout()
            }
        }
    }

    fun onTouch(l: View.OnTouchListener): VideoLayout =
            this.apply { setOnTouchListener(l) }

    /**
     * Layout and avatar changes come first so that the debug log and the rendering refresh see
     * their result.
     */
    fun updateLayout() {
        if(config == null) return
        when (currentOrientation) {
            Configuration.ORIENTATION_LANDSCAPE -> onHorizontal()
            Configuration.ORIENTATION_PORTRAIT -> onPortrait()
            else -> return
        }
        // Each role id is distinct, so at most one branch matches; the overlay is logged
        // unconditionally, while the other roles depend on their config flag, for example giving
        // the tag "RemoteView".
        val tag: String? = when {
            isLocal && config!!.logLocalLayoutUpdateResults -> "Local"
            isRemote && config!!.logRemoteLayoutUpdateResults -> "Remote"
            isConsult && config!!.logConsultLayoutUpdateResults -> "Consult"
            isOverlayView -> "Overlay"
            else -> null
        }
        tag?.let { logger.d(tag = "$tag${"View"}", msg = this.getLayoutDebugResultString()) }
        refreshRendering()
    }

    val wasDraggedByUser: Boolean
        get() = dragVideoViewDeltaX != 0f || dragVideoViewDeltaY != 0f

    /**
     * The user callback runs before the avatar rules, so any avatar or texture visibility it sets
     * can be overridden by them.
     */
    private fun onHorizontal() {
        val stream = OnLayoutParams(this, texture.actual, avatarView)

        onHorizontal?.onLayoutChange(stream)
        if (this.config == null) return

        if (isOverlayView) {
            showOrHideOverlayAvatar(stream, config!!.overlayAvatar) { config!!.showOverlayAvatar() }
        }
        if (isConsult) {
            swapToAvatarOrVideoFeed(stream, config!!.consultAvatar) { config!!.showConsultAvatar() }
        }
        if (this.isRemote) {
            swapToAvatarOrVideoFeed(stream, config!!.remoteAvatar) { config!!.showRemoteAvatar() }
        }
    }

    /**
     * Follows the same steps as onHorizontal, differing only in which callback it invokes.
     */
    private fun onPortrait() {
        val stream = OnLayoutParams(this, texture.actual, avatarView)

        onPortrait?.onLayoutChange(stream)
        if (this.config == null) return

        if (isOverlayView) {
            showOrHideOverlayAvatar(stream, config!!.overlayAvatar) { config!!.showOverlayAvatar() }
        }
        if (isConsult) {
            swapToAvatarOrVideoFeed(stream, config!!.consultAvatar) { config!!.showConsultAvatar() }
        }
        if (this.isRemote) {
            swapToAvatarOrVideoFeed(stream, config!!.remoteAvatar) { config!!.showRemoteAvatar() }
        }
    }

    /**
     * Every direct child gets the same visibility, so showing the layout also shows a hidden
     * avatar or texture until the next updateLayout applies the swap again.
     */
    override fun setVisibility(visibility: Int) {
        for (i in children) {
            i.visibility = visibility
        }
        super.setVisibility(visibility)
    }

    private fun getLayoutDebugResultString(): String? {
        // Returns null when the logger level is above DEBUG. The Z lines give child indices, and
        // the cast requires the parent to be a ViewGroup.
        if (logger.logLevel.intValue > LogLevel.DEBUG.intValue) return null
        var builder = StringBuilder()
        builder.append("Layouting result:\n")
                .append("Visible: ").append(visibility == VISIBLE).append('\n')
                .append("X: ").append(x).append('\n')
                .append("Y: ").append(y).append('\n')
                .append("Z: ").append((parent as ViewGroup).indexOfChild(this)).append('\n')
                .append("W: ").append(width).append('\n')
                .append("H: ").append(height).append('\n')
                .append(if (avatarView != null) {
                    StringBuilder()
                            .append("AvatarView Visible: ").append(avatarView?.visibility == VISIBLE).append('\n')
                            .append("AvatarView HasAvatar: ").append(avatarView?.drawable != null).append('\n')
                            .append("AvatarView X: ").append(avatarView?.x).append('\n')
                            .append("AvatarView Y: ").append(avatarView?.y).append('\n')
                            .append("AvatarView Z: ").append(indexOfChild(avatarView!!)).append('\n')
                            .append("AvatarView W: ").append(avatarView?.width).append('\n')
                            .append("AvatarView H: ").append(avatarView?.height).append('\n')
                            .toString()
                } else "")
                .append(if (texture.actual != null) {
                    StringBuilder()
                            .append("TextureView Visible: ").append(texture.actual?.visibility == VISIBLE).append('\n')
                            .append("TextureView X: ").append(texture.actual?.x).append('\n')
                            .append("TextureView Y: ").append(texture.actual?.y).append('\n')
                            .append("TextureView Z: ").append(indexOfChild(texture.actual!!)).append('\n')
                            .append("TextureView W: ").append(texture.actual?.width).append('\n')
                            .append("TextureView H: ").append(texture.actual?.height).append('\n')
                            .toString()
                } else "")
        return builder.toString()
    }

    /**
     * The role is decided purely by the view id matching one of these resource ids.
     */
    private val isConsult: Boolean
        get() = id == R.id.consult_video_layout
    private val isRemote: Boolean
        get() = id == R.id.remote_video_layout
    private val isLocal: Boolean
        get() = id == R.id.local_video_layout
    private val isOverlayView: Boolean
        get() = id == R.id.imageOverlayLayout

    companion object {
        /**
         * Starts at DEBUG, so getLayoutDebugResultString produces text unless the level is raised.
         */
        internal val logger = Logger().withLogLevel(LogLevel.DEBUG)

        /**
         * Only the avatar is toggled here and the texture keeps its visibility; asDrawable
         * returning null throws.
         */
        private fun showOrHideOverlayAvatar(
                params: OnLayoutParams,
                imgSource: ImgSource,
                showAvatar: () -> Boolean
        ) {
            if (showAvatar()) {
                params.videoView.setAvatar(imgSource.asDrawable()!!)
                params.avatarView?.visibility = View.VISIBLE
            } else {
                params.videoView.clearAvatar()
                params.avatarView?.visibility = View.GONE
            }
        }

        /**
         * Leaves exactly one of the texture and the avatar visible. Because a GONE child changes
         * the measurement, all three views are then invalidated and laid out again.
         */
        private fun swapToAvatarOrVideoFeed(
                params: OnLayoutParams,
                imgSource: ImgSource,
                showAvatar: () -> Boolean
        ) {
            if (showAvatar()) {
                params.videoView.setAvatar(imgSource.asDrawable()!!)
                params.surfaceView?.visibility = View.GONE
                params.avatarView?.visibility = View.VISIBLE
            } else {
                params.videoView.clearAvatar()
                params.avatarView?.visibility = View.GONE
                params.surfaceView?.visibility = View.VISIBLE
            }
            params.surfaceView?.invalidate()
            params.surfaceView?.requestLayout()
            params.avatarView?.invalidate()
            params.avatarView?.requestLayout()
            params.videoView.invalidate()
            params.videoView.requestLayout()
        }
    }
}
