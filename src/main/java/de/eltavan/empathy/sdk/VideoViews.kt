/*
 * Positions, sizes and shows or hides the local, remote, consult and overlay video frames of a
 * call, for both portrait and horizontal presentation, and handles touches on those frames. Each
 * on...Horizontal and on...Portrait handler reads the VideoLayout's config and frameSize and
 * writes the frame's rectangle through setDimensions or setSize; a frame that must not show gets a
 * zero rectangle. In media mode the area is cut into thirds, one for each frame. Otherwise the
 * local and consult frames float in a corner and can be dragged, while the remote frame fills the
 * area or is cropped to it. Dragging is state kept on each VideoLayout: onDrag writes the drag
 * deltas, and the layout handlers read wasDraggedByUser and requiresRepositioning to keep or reset
 * that position.
 */
package de.eltavan.empathy.sdk

import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt
import org.webrtc.RendererCommon

/**
 * Video view definitions (how high/wide they are, how their position is defined and
 * what happens when the user uses the finger on the screen)
 *
 * Some abstract terms:
 * - media mode = the screen sharing
 * - consult/remote/agent = motion video from the agent side (not necessarily the real agent)
 * - local/user/client = motion video from the user side
 * - video ident = user is on biometrical identification tool
 *
 * Some technical terms:
 * - we have two presentations in general, portrait (the mobile app is "upright") and horizontal
 *   (the mobile app gets turned by user into horizontal presentation)
 * - the VideoLayout has one origin ("anchor") placed in the upper left corner
 */

internal object VideoViews {

    private val logger: Logger = Logger()
        .withLogLevel(LogLevel.DEBUG)
        .withDefaultLogTag(VideoViews::class.simpleName!!)

    /**
     * Fits a source aspect ratio into a target. For a landscape source it keeps the target width,
     * and otherwise it keeps the target height; the other side is scaled with integer division.
     * Source 1280 x 720 into width 1080 gives 1080 x 607 (777600 / 1280 = 607.5, truncated). A
     * square source goes to the height branch. The side used as divisor must be nonzero, or the
     * integer division throws ArithmeticException.
     */
    private fun adjustToAspectRatio(sourceWidth: Int, sourceHeight: Int, dWidth: Int, dHeight: Int): Size {
        var (width, height) = Pair(dWidth, dHeight)

        if (sourceWidth > sourceHeight) {
            height = (sourceHeight * dWidth) / sourceWidth
        } else {
            width = (sourceWidth * dHeight) / sourceHeight
        }
        return Size(width, height)
    }

    /**
     * Keeps dHeight and scales the width by the source ratio: 720 x 1280 at height 1920 gives 1080
     * x 1920. sourceHeight must be nonzero.
     */
    private fun adjustToAspectRatioByHeight(sourceWidth: Int, sourceHeight: Int, dHeight: Int): Size {
        return Size((sourceWidth * dHeight) / sourceHeight, dHeight)
    }

    @JvmStatic
    fun invalidatePositionOf(videoLayout: VideoLayout) {
        videoLayout.requiresRepositioning = true
    }

    /**
     * Whether the view is a VideoLayout with a parent view and a TextureViewRenderer child
     * while drag and drop is enabled and media mode is off.
     *
     * @param view the layout view
     */
    private fun isDraggable(view: View?): Boolean {
        val videoLayout = (view as? VideoLayout)
        // A view that is not a VideoLayout, or a VideoLayout without a config, is never draggable.
        val config = videoLayout?.config ?: return false
        if (config.isDragAndDropEnabled) {
            if (!config.isMediaModeEnabled) {
                // onDrag measures the frame against its parent's bounds, so a frame whose parent
                // is not a View cannot be dragged.
                if ((view as VideoLayout).parent !is View) {
                    return false
                }
                // Only the type of a child matters: the first TextureViewRenderer child found
                // makes the frame draggable.
                val videoView = view.children.find { v -> v is TextureViewRenderer}
                return videoView is TextureViewRenderer
            }
        }
        return false
    }

    /**
     * Sizes the remote frame to the remote video resolution scaled to the frame height. A video
     * wider than the frame then overflows on both sides and is centered, so its sides are cut off.
     * Without a config nothing is set.
     */
    private fun onCropRemotePortrait(params: OnLayoutParams) {
        val sdkConfig = params.videoView.config
        if (sdkConfig != null) {
            // This local extension only reads the frameSize property, so frameSize() and frameSize
            // give the same value in this method.
            fun VideoLayout.frameSize(): Size {
                return this.frameSize
            }
            VideoLayout.logger.info(VideoViews::class.simpleName!!, "Cropping remote to portrait mode along Framesize (W: ${params.videoView.frameSize().width}, H: ${params.videoView.frameSize().height})")
            val remoteSize = sdkConfig.remoteVideoResolution?.toSize()
            // With no known remote resolution targetSize stays null, and the frame size is used
            // instead, so the video fills the frame at the origin.
            var targetSize : Size? = if (remoteSize != null) remoteSize.scaleToHeight(params.videoView.frameSize().height) else null
            if (targetSize == null) {
                targetSize = params.videoView.frameSize()
            }
            // While the remote avatar is shown, the resolution is ignored and the frame size is
            // used.
            if (sdkConfig.showRemoteAvatar()) {
                targetSize = params.videoView.frameSize()
            }
            // The sizes are compared with equals, so a difference in height alone also takes the
            // centering branch.
            if (targetSize!= params.videoView.frameSize()) {
                // The offset is half the width difference, so a video 3413 wide in a frame 1080
                // wide gives -1166 and stays centered. Any target size that differs from the frame
                // size gets this shift.
                var posX = (params.videoView.frameSize().width - targetSize.width) / 2
                VideoLayout.logger.info(VideoViews::class.simpleName!!, "Setting remote X position to "+posX)
                params.videoView.setDimensions(posX,
                    0,
                    targetSize.width,
                    targetSize.height)
            } else {
                // The target equals the frame, so the video sits at the origin with no offset.
                params.videoView.setDimensions(0,
                    0,
                    targetSize.width,
                    targetSize.height)
            }
        }
    }

    /**
     * Moves a frame under the finger. ACTION_DOWN stores the offset between the frame's x/y and
     * the raw screen touch point. ACTION_MOVE adds that offset to the new raw point, so the frame
     * keeps the grip it had. Example: frame x 100 and touch rawX 350 give a delta of -250; moving
     * to rawX 400 puts x at 150. Every action returns true when the parent is a View, so the
     * gesture stays with this frame; otherwise the method returns false.
     */
    private fun onDrag(videoFrame: VideoLayout, event: MotionEvent): Boolean {
        val parent = videoFrame.parent as? View
        parent?.let { parent ->
            when (event.action and MotionEvent.ACTION_MASK) {
                // The offset is kept on the VideoLayout, so it lasts across the events of one
                // gesture. A layout pass that resets the frame sets it back to 0.
                MotionEvent.ACTION_DOWN -> {
                    videoFrame.apply {
                        dragVideoViewDeltaX = x - event.rawX
                        dragVideoViewDeltaY = y - event.rawY
                    }
                }
                // These are the four corners of the rectangle the frame would have at the new
                // position, clockwise from top left, in the raw coordinates used for the move.
                MotionEvent.ACTION_MOVE -> {
                    val bounds = Bounds(
                        Point(event.rawX + videoFrame.dragVideoViewDeltaX, event.rawY + videoFrame.dragVideoViewDeltaY),
                        Point(event.rawX + videoFrame.dragVideoViewDeltaX + videoFrame.width, event.rawY + videoFrame.dragVideoViewDeltaY),
                        Point(event.rawX + videoFrame.dragVideoViewDeltaX + videoFrame.width, event.rawY + videoFrame.dragVideoViewDeltaY + videoFrame.height),
                        Point(event.rawX + videoFrame.dragVideoViewDeltaX, event.rawY + videoFrame.dragVideoViewDeltaY + videoFrame.height)

                    )
                    // Each axis is checked on its own, so a drag past one edge still moves the
                    // frame along the other axis.
                    val parentBounds = parent.bounds
                    val xIsOk = parentBounds.exceedsLeft(bounds).not() && parentBounds.exceedsRight(bounds).not()
                    val yIsOk = parentBounds.exceedsBottom(bounds).not() && parentBounds.exceedsTop(bounds).not()
                    videoFrame.animate().apply {
                        // The break makes the loop body run at most once, so x is set only when
                        // xIsOk.
                        while (xIsOk) {
                            x(event.rawX + videoFrame.dragVideoViewDeltaX)
                            break
                        }
                        if (yIsOk) {
                            y(event.rawY + videoFrame.dragVideoViewDeltaY)
                        }
                        // A zero duration makes the animator apply the position at once instead of
                        // animating to it.
                        duration = 0
                    }.start()
                }
            }
            return true
        }
        return false
    }

    /**
     * Shows the whole remote video with aspect-fit scaling instead of cropping it. The frame gets
     * the full width and a third of the frame height, and starts a third of the way down. A frame
     * of 1080 x 1920 gives y 640 and height 640, since 1920 * 0.33333333 rounds to 640.
     */
    private fun onScaleRemotePortrait(params: OnLayoutParams) {
        fun VideoLayout.frameSize(): Size {
            return this.frameSize
        }
        VideoLayout.logger.info(VideoViews::class.simpleName!!, "Scaling remote to portrait mode along FrameSize (W: ${params.videoView.frameSize().width}, H: ${params.videoView.frameSize().height})")
        val targetSizeXY : Size = params.videoView.frameSize
        val videoViewWidth = targetSizeXY.width
        val videoViewHeight = targetSizeXY.height
        val videoViewX = 0
        // With no texture, the scaling type is left as it was; the dimensions are set either way.
        val texture = params.videoView.texture
        if (texture != null) {
            texture.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
        }
        params.videoView.setDimensions(videoViewX, (videoViewHeight * 0.33333333f).roundToInt(), videoViewWidth, (videoViewHeight * 0.33333333f).roundToInt())
    }

    /**
     * Lays out the consult frame in horizontal presentation. The frame is shown only while the
     * consult is in the video conversation with consult video enabled; otherwise it is made
     * invisible and its rectangle is left as it is. In media mode it takes a third of the area.
     * Otherwise it floats in the bottom-left corner or keeps a dragged position, and in video
     * ident it is collapsed. A missing config changes nothing.
     */
    fun onConsultHorizontal(params: OnLayoutParams) {
        val sdkConfig = params.videoView.config
        if (sdkConfig != null) {
            val parent = params.videoView.frameSize
            if (sdkConfig.isConsultInVideoConversation && sdkConfig.isConsultVideoEnabled) {
                params.videoView.visibility = View.VISIBLE
                // In media mode the rectangle depends on the configured alignment and on the
                // participant count. Any count outside 1 to 3 collapses the frame to a zero
                // rectangle, while it stays visible.
                if (sdkConfig.isMediaModeEnabled) {

                    val alignmentInMediaMode = if (sdkConfig.isConsultVideoEnabled == false) {
                        ShowVideoInMediaSharing.Hidden
                    } else {
                        sdkConfig.showVideoInMediaSharing
                    }
                    when (alignmentInMediaMode) {
                        // Left and Auto put the consult frame in the bottom third over the full
                        // width: 1920 x 1080 gives 1920 x 360 at y 720.
                        ShowVideoInMediaSharing.Left, ShowVideoInMediaSharing.Auto -> {
                            when (sdkConfig.participantsCount) {
                                1,2,3 -> {
                                    val videoViewWidth = parent.width
                                    val videoViewHeight = (parent.height / 3)
                                    val videoViewX = 0
                                    val videoViewY = parent.height / 3 * 2
                                    params.videoView.setDimensions(videoViewX, videoViewY, videoViewWidth, videoViewHeight)
                                }
                                else -> {
                                    params.videoView.setDimensions(0, 0, 0,0)
                                }
                            }
                        }
                        // Top puts it in the right third of the top third: 1920 x 1080 gives 640 x
                        // 360 at x 1280, y 0.
                        ShowVideoInMediaSharing.Top -> {
                            when (sdkConfig.participantsCount) {
                                1,2,3 -> {
                                    val videoViewWidth = (parent.width / 3)
                                    val videoViewHeight = parent.height / 3
                                    val videoViewX = (parent.width / 3) * 2
                                    val videoViewY = 0
                                    params.videoView.setDimensions(videoViewX, videoViewY, videoViewWidth, videoViewHeight)
                                }
                                else -> {
                                    params.videoView.setDimensions(0, 0, 0,0)
                                }
                            }
                        }
                        ShowVideoInMediaSharing.Hidden -> {
                            params.videoView.setDimensions(0, 0, 0,0)
                        }
                    } // when
                } else {
                    // Video ident hides the consult frame by giving it a zero rectangle, while its
                    // visibility stays VISIBLE.
                    if (sdkConfig.isVideoIdentEnabled) {
                        params.videoView.setDimensions(0, 0, 0,0)
                    } else {
                        val videoFrameParent = params.videoView.parent as? View
                        // If the parent is not a View, the let block is skipped and the frame
                        // keeps its rectangle.
                        videoFrameParent?.let { videoFrameParent ->
                            val videoViewPercentage = sdkConfig.consultVideoSizePercentage
                            // A zero height would make the aspect ratio divide by zero. Because
                            // let is inline, the return leaves the whole method, not only the let
                            // block.
                            if (parent.height == 0) {
                                return
                            }
                            val aspectRatio = parent.width.toFloat() / parent.height.toFloat()

                            // Multiplying each side by width/height keeps the frame in the
                            // screen's aspect ratio and makes its short side the given percentage
                            // of the screen width. Frame 1920 x 1080 at 20 percent: the ratio is
                            // 1.7778, the width is 3413.3 * 0.2 = 682.7, rounded to 683, and the
                            // height is 1920 * 0.2 = 384.
                            val videoViewWidth = ((parent.width * aspectRatio) * videoViewPercentage / 100).roundToInt()
                            val videoViewHeight = ((parent.height * aspectRatio) * videoViewPercentage / 100).roundToInt()


                            val bounds = Bounds.fromPointAndSize(
                                Point(params.videoView.x, params.videoView.y ),
                                Size(videoViewWidth, videoViewHeight))

                            val parentBounds = videoFrameParent.bounds

                            // if Frame is dragged
                            val dragCondition = parentBounds.isWithinBounds(bounds) && params.videoView.wasDraggedByUser && params.videoView.requiresRepositioning==false
                            // The dragged position is kept only when three things hold: the
                            // rectangle at the current x/y with the new size lies inside the
                            // parent, the user dragged the frame, and no reset was requested.
                            // Otherwise the frame goes to its default corner, which in the example
                            // above is x 0, y 1080 - 384 = 696.
                            if (dragCondition == false) {
                                params.videoView.setDimensions(0,
                                    (parent.height) - videoViewHeight, // move Frame to bottom
                                    videoViewWidth,
                                    videoViewHeight
                                )
                                // Resetting clears the drag offsets and the reset request, so the
                                // next pass can keep a new dragged position again.
                                params.videoView.apply {
                                    dragVideoViewDeltaX = 0f
                                    dragVideoViewDeltaY = 0f
                                    requiresRepositioning = false
                                }
                            }
                            if (dragCondition) {
                                // keep the dragged position, only apply the size
                                params.videoView.setSize(Size(
                                        videoViewWidth,
                                        videoViewHeight
                                    )
                                )
                            }
                        }
                    }
                }
            } else {
                params.videoView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Portrait counterpart of onConsultHorizontal, with the same visibility, media-mode and drag
     * rules. The media-mode thirds and the size formula are turned for the upright frame.
     */
    fun onConsultPortrait(params: OnLayoutParams) {
        val sdkConfig = params.videoView.config
        if (sdkConfig != null) {
            val parent = params.videoView.frameSize
            if (sdkConfig.isConsultInVideoConversation && sdkConfig.isConsultVideoEnabled) {
                params.videoView.visibility = View.VISIBLE
                if (sdkConfig.isMediaModeEnabled) {

                    val alignmentInMediaMode = if (sdkConfig.isConsultVideoEnabled == false) {
                        ShowVideoInMediaSharing.Hidden
                    } else {
                        sdkConfig.showVideoInMediaSharing
                    }
                    when (alignmentInMediaMode) {
                        // Top and Auto give the right column over the full height: 1080 x 1920
                        // gives 360 x 1920 at x 720.
                        ShowVideoInMediaSharing.Top,ShowVideoInMediaSharing.Auto -> {
                            when (sdkConfig.participantsCount) {
                                1,2,3 -> {
                                    val videoViewWidth = parent.width / 3
                                    val videoViewHeight = parent.height
                                    val videoViewX = (parent.width / 3)*2
                                    val videoViewY = 0
                                    params.videoView.setDimensions(videoViewX, videoViewY, videoViewWidth, videoViewHeight)
                                }
                                else -> {
                                    // Any other participant count lays the frame out with an empty
                                    // rectangle through View.layout.
                                    params.videoView.layout(0, 0, 0,0)
                                }
                            }
                        }
                        // Left gives the bottom third over the full width: 1080 x 1920 gives 1080
                        // x 640 at y 1280.
                        ShowVideoInMediaSharing.Left -> {
                            when (sdkConfig.participantsCount) {
                                1,2,3 -> {
                                    val videoViewWidth = parent.width
                                    val videoViewHeight = parent.height / 3
                                    val videoViewX = 0
                                    val videoViewY = (parent.height / 3)*2
                                    params.videoView.setDimensions(videoViewX, videoViewY, videoViewWidth, videoViewHeight)
                                }
                                else -> {
                                    params.videoView.setDimensions(0, 0, 0, 0)
                                }
                            }
                        }
                        ShowVideoInMediaSharing.Hidden -> {
                            params.videoView.setDimensions(0, 0, 0,0)
                        }
                    } // when
                } else {
                    // Video ident collapses the consult frame, as in horizontal presentation.
                    if (sdkConfig.isVideoIdentEnabled) {
                        params.videoView.setDimensions(0, 0, 0,0)
                    } else {
                        val videoFrameParent = params.videoView.parent as? View
                        videoFrameParent?.let { it ->
                            if (parent.width == 0) {
                                // A zero width would divide by zero in the ratio below; the return
                                // leaves the whole method.
                                return
                            }
                            val aspectRatio = parent.height.toFloat() / parent.width.toFloat()
                            val sizePercent = sdkConfig.consultVideoSizePercentage
                            // Here the ratio is height/width, so the short side is the given
                            // percentage of the screen height. Frame 1080 x 1920 at 20 percent:
                            // the scale is 1.7778 * 0.2 = 0.3556, the width is 384 and the height
                            // is 682.7, rounded to 683. That is the same frame as in horizontal
                            // presentation, turned upright.
                            val scale = aspectRatio * sizePercent / 100
                            val horizontalWidth =  Math.round((parent.width * scale))
                            val verticalHeight =  Math.round((parent.height * scale))
                            val bounds = Bounds.fromPointAndSize(
                                Point(params.videoView.x, params.videoView.y ),
                                Size(horizontalWidth, verticalHeight))
                            val parentBounds = videoFrameParent.bounds
                            // if Frame is dragged
                            val dragCondition = parentBounds.isWithinBounds(bounds) && params.videoView.wasDraggedByUser && params.videoView.requiresRepositioning==false
                            // The default place is the bottom-left corner: y = 1920 - 683 = 1237
                            // in the example above.
                            if (dragCondition == false) {
                                params.videoView.setDimensions(0,
                                    parent.height - (verticalHeight),
                                    horizontalWidth,
                                    verticalHeight)
                                params.videoView.apply {
                                    dragVideoViewDeltaX = 0f
                                    dragVideoViewDeltaY = 0f
                                    requiresRepositioning = false
                                }
                            }
                            if (dragCondition) {
                                // keep the dragged position, only apply the size
                                params.videoView.setSize(Size(
                                        horizontalWidth,
                                        verticalHeight
                                    )
                                )
                            }
                        }
                    }
                }
            } else {
                params.videoView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Same flow as onLocalTouch; onRemoteTouch adds a participant condition before dragging.
     */
    fun onConsultTouch(view: View, event: MotionEvent): Boolean {
        // a public touch listener gets the event first; if it consumes it, nothing else happens
        (view as? VideoLayout)?.config?.onVideoFrameTouch?.let {
            if (it.onTouch(view, event)) {
                return true
            }
        }
        // Without a consuming listener, a draggable frame is moved by onDrag. Returning false
        // leaves the event to other handlers.
        if (isDraggable(view)) {
            return onDrag(view as VideoLayout, event)
        }
        return false
    }

    /**
     * Lays out the local frame in horizontal presentation. Disabled local video makes the frame
     * invisible and stops; otherwise the frame is made visible before layout. Media mode without
     * video ident gives it a third of the area with a margin, and video ident gives it the whole
     * frame. Otherwise it floats in the bottom-right corner or keeps a dragged position.
     */
    fun onLocalHorizontal(params: OnLayoutParams) {
        val sdkConfig = params.videoView.config
        if (sdkConfig != null) {
            if (sdkConfig.isLocalVideoEnabled==false) {
                params.videoView.visibility = View.INVISIBLE
                return
            } else {
                params.videoView.visibility = View.VISIBLE
            }
            val parent = params.videoView.frameSize

            // Video ident takes precedence over media mode here, so ident with media mode on lands
            // in the else branch and fills the frame.
            if (sdkConfig.isMediaModeEnabled && !sdkConfig.isVideoIdentEnabled) {
                val alignmentInMediaMode = if (sdkConfig.isLocalVideoEnabled == false) {
                    ShowVideoInMediaSharing.Hidden
                } else {
                    sdkConfig.showVideoInMediaSharing
                }
                when (alignmentInMediaMode) {
                    ShowVideoInMediaSharing.Auto, ShowVideoInMediaSharing.Left -> {
                        when (sdkConfig.participantsCount) {
                            // Left and Auto give the middle third over the full width, moved down
                            // by the margin and shortened by it. Height 1080 with margin 10 gives
                            // y 370 and height 350, so the gap sits between the top third and this
                            // frame.
                            1,2,3 -> {
                                val videoViewWidth = parent.width
                                var videoViewHeight = (parent.height / 3)
                                var videoViewY = parent.height/3 + sdkConfig.mediaSharingVideoMargin
                                videoViewHeight -= sdkConfig.mediaSharingVideoMargin
                                params.videoView.setDimensions(0, videoViewY, videoViewWidth, videoViewHeight)
                            }
                            else -> {
                                params.videoView.setDimensions(0, 0, 0,0)
                            }
                        }
                    }
                    ShowVideoInMediaSharing.Top -> {
                        when (sdkConfig.participantsCount) {
                            1,2,3 -> {
                                var videoViewWidth = parent.width / 3
                                val videoViewHeight = parent.height
                                // Top gives the middle column over the full height, with the
                                // margin on its left. Width 1920 with margin 10 gives x 650 and
                                // width 630.
                                val videoViewX = videoViewWidth + sdkConfig.mediaSharingVideoMargin
                                val videoViewY = 0
                                videoViewWidth -= sdkConfig.mediaSharingVideoMargin
                                params.videoView.setDimensions(videoViewX, videoViewY, videoViewWidth, videoViewHeight)
                            }
                            else -> {
                                params.videoView.setDimensions(0, 0, 0,0)
                            }
                        }
                    }
                    ShowVideoInMediaSharing.Hidden -> {
                        params.videoView.setDimensions(0, 0, 0,0)
                    }
                } // when
            } else { // not in media mode or in video ident
                if (sdkConfig.isVideoIdentEnabled) {
                    // In video ident the local frame covers the whole frame.
                    params.videoView.setDimensions(0, 0, parent.width,parent.height)
                } else {
                    val videoFrameParent = params.videoView.parent as View
                    val videoViewPercentage = sdkConfig.localVideoSizePercentage
                    if (parent.height == 0) {
                        return
                    }
                    val aspectRatio = parent.width.toFloat() / parent.height.toFloat()

                    // Same sizing as the floating consult frame: 1920 x 1080 at 20 percent gives
                    // 683 x 384.
                    val videoViewWidth = ((parent.width * aspectRatio) * videoViewPercentage / 100).roundToInt()
                    val videoViewHeight = ((parent.height * aspectRatio) * videoViewPercentage / 100).roundToInt()
                    val bounds = Bounds.fromPointAndSize(
                        Point(params.videoView.x, params.videoView.y ),
                        Size(videoViewWidth, videoViewHeight))
                    val parentBounds = videoFrameParent.bounds
                    // if Frame is dragged
                    val dragCondition = parentBounds.isWithinBounds(bounds) && params.videoView.wasDraggedByUser && params.videoView.requiresRepositioning==false
                    if (dragCondition == false) {
                        // The local default is the bottom-right corner: x = 1920 - 683 = 1237 and
                        // y = 1080 - 384 = 696 in that example.
                        params.videoView.setDimensions((parent.width) - videoViewWidth,
                            (parent.height) - videoViewHeight,
                            videoViewWidth,
                            videoViewHeight)
                        params.videoView.apply {
                            dragVideoViewDeltaX = 0f
                            dragVideoViewDeltaY = 0f
                            requiresRepositioning = false
                        }
                    }
                    if (dragCondition) {
                        // keep the dragged position, only apply the size
                        params.videoView.setSize(Size(
                                videoViewWidth,
                                videoViewHeight
                            )
                        )
                    }
                }
            }
        } // if config != null
    }

    /**
     * Portrait counterpart of onLocalHorizontal. The branches are checked in this order: a
     * floating frame when neither media mode nor video ident is on, the full frame in video ident,
     * and the media-mode thirds otherwise.
     */
    fun onLocalPortrait(params: OnLayoutParams) {
        val sdkConfig = params.videoView.config
        if (sdkConfig != null) {
            if (sdkConfig.isLocalVideoEnabled==false) {
                params.videoView.visibility = View.INVISIBLE
                return
            } else {
                params.videoView.visibility = View.VISIBLE
            }
            val parent = params.videoView.frameSize
            if (sdkConfig.isMediaModeEnabled == false && sdkConfig.isVideoIdentEnabled==false) {
                // neither in media mode nor in video ident
                if (parent.width == 0) {
                    return
                }
                // Height/width ratio as in onConsultPortrait: 1080 x 1920 at 20 percent gives 384
                // x 683, placed by default at x 696, y 1237.
                val aspectRatio = parent.height.toFloat() / parent.width.toFloat()

                val sizePercent = sdkConfig.localVideoSizePercentage
                val scale = aspectRatio * sizePercent / 100
                val horizontalWidth =  (parent.width * scale).roundToInt()
                val verticalHeight =  (parent.height * scale).roundToInt()
                val videoFrameParent = params.videoView.parent as View
                val bounds = Bounds.fromPointAndSize(
                    Point(params.videoView.x, params.videoView.y ),
                    Size(horizontalWidth, verticalHeight))
                val parentBounds = videoFrameParent.bounds
                // if Frame is dragged
                val dragCondition = parentBounds.isWithinBounds(bounds) && params.videoView.wasDraggedByUser && params.videoView.requiresRepositioning==false
                if (dragCondition == false) {
                    params.videoView.setDimensions((parent.width) - horizontalWidth,
                        (parent.height) - verticalHeight,
                        horizontalWidth,
                        verticalHeight)
                    params.videoView.apply {
                        dragVideoViewDeltaX = 0f
                        dragVideoViewDeltaY = 0f
                        requiresRepositioning = false
                    }
                }
                if (dragCondition) {
                    // keep the dragged position, only apply the size
                    params.videoView.setSize(Size(
                            horizontalWidth,
                            verticalHeight
                        )
                    )
                }
            } else if (sdkConfig.isVideoIdentEnabled) {
                // Video ident gives the local frame the whole frame.
                params.videoView.setDimensions(0, 0, parent.width,parent.height)
            } else {
                val alignmentInMediaMode = if (sdkConfig.isLocalVideoEnabled == false) {
                    ShowVideoInMediaSharing.Hidden
                } else {
                    sdkConfig.showVideoInMediaSharing
                }
                when (alignmentInMediaMode) {
                    // Auto and Top give the middle column over the full height: a width of 1080
                    // gives x 360 and width 360. Unlike the horizontal presentation, no margin is
                    // applied here.
                    ShowVideoInMediaSharing.Auto, ShowVideoInMediaSharing.Top-> {
                        when (sdkConfig.participantsCount) {
                            1,2,3 -> {
                                val videoViewWidth = parent.width / 3
                                val videoViewHeight = parent.height
                                val videoViewX = parent.width / 3
                                val videoViewY = 0
                                params.videoView.setDimensions(videoViewX, videoViewY, videoViewWidth, videoViewHeight)
                            }
                            else -> {
                                params.videoView.setDimensions(0, 0, 0,0)
                            }
                        }
                    }
                    ShowVideoInMediaSharing.Left -> {
                        when (sdkConfig.participantsCount) {
                            1,2,3 -> {
                                val videoViewWidth = parent.width
                                val videoViewHeight = parent.height / 3
                                val videoViewX = 0
                                // This is the top third. In the same mode the remote frame uses
                                // the middle third and the consult frame the bottom third.
                                val videoViewY = 0
                                params.videoView.setDimensions(videoViewX, videoViewY, videoViewWidth, videoViewHeight)
                            }
                            else -> {
                                params.videoView.setDimensions(0, 0, 0,0)
                            }
                        }
                    }
                    ShowVideoInMediaSharing.Hidden -> {
                        params.videoView.setDimensions(0, 0, 0,0)
                    }
                } // when
            } // if is media mode
        } // if config != null
    }

    /**
     * Same flow as onConsultTouch: the config's listener gets the event first, and then a
     * draggable frame is moved. Returning false leaves the event to other handlers.
     */
    fun onLocalTouch(view: View, event: MotionEvent): Boolean {
        (view as? VideoLayout)?.config?.onVideoFrameTouch?.let {
            if (it.onTouch(view, event)) {
                return true
            }
        }
        if (isDraggable(view)) {
            return onDrag(view as VideoLayout, event)
        }
        return false
    }

    // the horizontal overlay uses the same layout as the portrait one
    fun onOverlayHorizontal(params: OnLayoutParams) {
        onOverlayPortrait(params)
    }

    /**
     * Shows the overlay over the whole frame while showOverlayAvatar() holds, and collapses it to
     * a zero rectangle otherwise. Visibility is not touched, and a missing config changes nothing.
     */
    fun onOverlayPortrait(params: OnLayoutParams) {
        val sdkConfig = params.videoView.config
        if (sdkConfig != null) {
            val parent = params.videoView.frameSize
            if (sdkConfig.showOverlayAvatar()) {
                val width = parent.width
                val height = parent.height
                params.videoView.setDimensions(0,
                    0,
                    width,
                    height)
            } else {
                params.videoView.setDimensions(0,
                    0,
                    0,0)
            }
        }
    }

    /**
     * Lays out the remote frame in horizontal presentation. Visibility is never changed here;
     * hiding is done with a zero rectangle. In media mode, disabled remote video maps to Hidden.
     * Without media mode the frame fills the whole area, except in video ident, where it is
     * collapsed.
     */
    fun onRemoteHorizontal(params: OnLayoutParams) {
        val sdkConfig = params.videoView.config

        if (sdkConfig != null) {

            val parent = params.videoView.frameSize
            if (sdkConfig.isMediaModeEnabled == true) {


                val alignmentInMediaMode = if (sdkConfig.isRemoteVideoEnabled == false) {
                    ShowVideoInMediaSharing.Hidden
                } else {
                    sdkConfig.showVideoInMediaSharing
                }
                when (alignmentInMediaMode) {
                    // Left and Auto give the top third over the full width, so the remote, local
                    // and consult frames stack from top to bottom. 1920 x 1080 gives 1920 x 360 at
                    // the origin.
                    ShowVideoInMediaSharing.Auto, ShowVideoInMediaSharing.Left -> {
                        when (sdkConfig.participantsCount) {
                            1,2,3 -> {
                                val videoViewWidth = parent.width
                                val videoViewHeight = parent.height / 3
                                val videoViewX = 0
                                val videoViewY = 0
                                params.videoView.setDimensions(videoViewX, videoViewY, videoViewWidth, videoViewHeight)
                            }
                            else -> {
                                params.videoView.setDimensions(0, 0, 0,0)
                            }
                        }
                    }
                    // Top gives the left column over the full height: a width of 1920 gives width
                    // 640 at the origin.
                    ShowVideoInMediaSharing.Top -> {
                        when (sdkConfig.participantsCount) {
                            1,2,3 -> {
                                val videoViewWidth = parent.width / 3
                                val videoViewHeight = parent.height
                                val videoViewX = 0
                                val videoViewY = 0
                                params.videoView.setDimensions(videoViewX, videoViewY, videoViewWidth, videoViewHeight)
                            }
                            else -> {
                                params.videoView.setDimensions(0, 0, 0,0)
                            }
                        }
                    }
                    ShowVideoInMediaSharing.Hidden -> {
                        params.videoView.setDimensions(0, 0, 0,0)
                    }
                } // when
            } else {
                // no media mode
                if (sdkConfig.isVideoIdentEnabled) {
                    params.videoView.setDimensions(0, 0, 0,0)
                } else {
                    // show fullscreen
                    val videoViewWidth = parent.width
                    val videoViewHeight = parent.height
                    val videoViewX = 0
                    val videoViewY = 0
                    params.videoView.setDimensions(videoViewX,
                        videoViewY,
                        videoViewWidth,
                        videoViewHeight
                    )
                }
            }
        }
    }

    // layout of the remote video in portrait presentation
    fun onRemotePortrait(params: OnLayoutParams) {
        // Chooses between cropping, aspect-fit scaling, and the media-mode or ident layout.
        // Cropping runs outside media mode when the overlay is not meant to be visible and either
        // crop is enabled or video ident is off. It follows that the scaling branch is reached
        // only when the overlay image view is meant to be visible.
        val sdkConfig = params.videoView.config
        if (sdkConfig != null) {
            val parent = params.videoView.frameSize
            if ((sdkConfig.isMediaModeEnabled==false) && (sdkConfig.isCropAgentVideoEnabled || sdkConfig.isVideoIdentEnabled==false) && sdkConfig.isOverlayImageViewSupposedToBeVisible==false) {
                onCropRemotePortrait(params)
            }
            else if ((sdkConfig.isMediaModeEnabled==false) && (sdkConfig.isCropAgentVideoEnabled==false) && sdkConfig.isVideoIdentEnabled==false) {
                onScaleRemotePortrait(params)
            }
            else {
                // This branch is reached in media mode, or outside it with video ident on. It is
                // also reached with the overlay meant to be visible while crop is enabled and
                // ident is off, and that last case sets no dimensions.
                if (sdkConfig.isMediaModeEnabled == true) {
                    val alignmentInMediaMode = if (sdkConfig.isRemoteVideoEnabled == false) {
                        ShowVideoInMediaSharing.Hidden
                    } else {
                        sdkConfig.showVideoInMediaSharing
                    }
                    when (alignmentInMediaMode) {
                        // Top and Auto give the left column over the full height: 1080 x 1920
                        // gives 360 x 1920 at the origin, next to the local middle column and the
                        // consult right column.
                        ShowVideoInMediaSharing.Top,ShowVideoInMediaSharing.Auto -> {
                            when (sdkConfig.participantsCount) {
                                1,2,3 -> {
                                    val videoViewWidth = parent.width / 3
                                    val videoViewHeight = parent.height
                                    val videoViewX = 0
                                    val videoViewY = 0
                                    params.videoView.setDimensions(videoViewX, videoViewY, videoViewWidth, videoViewHeight)
                                }
                                else -> {
                                    params.videoView.setDimensions(0, 0, 0,0)
                                }
                            }
                        }
                        ShowVideoInMediaSharing.Left -> {
                            when (sdkConfig.participantsCount) {
                                1,2,3 -> {
                                    val videoViewWidth = parent.width
                                    val videoViewHeight = parent.height / 3
                                    val videoViewX = 0
                                    // This is the middle third across the full width. A height of
                                    // 1920 gives y 640 and a height of 640.
                                    val videoViewY = parent.height / 3
                                    params.videoView.setDimensions(videoViewX,
                                        videoViewY,
                                        videoViewWidth,
                                        videoViewHeight
                                    )
                                }
                                else -> {
                                    params.videoView.setDimensions(0, 0, 0, 0)
                                }
                            }
                        }
                        ShowVideoInMediaSharing.Hidden -> {
                            params.videoView.setDimensions(0, 0, 0,0)
                        }
                    } // when
                } else {
                    // no media mode
                    if (sdkConfig.isVideoIdentEnabled) {
                        // Video ident collapses the remote frame.
                        params.videoView.setDimensions(0, 0, 0,0)
                    }
                }



            }
        }
    }

    /**
     * Touch handler for the remote frame: the config's listener gets the event first, and a frame
     * that is not draggable returns false.
     */
    fun onRemoteTouch(view: View, event: MotionEvent): Boolean {
        val sdkConfig = (view as? VideoLayout)?.config
        sdkConfig?.onVideoFrameTouch?.let {
            if (it.onTouch(view, event)) {
                return true
            }
        }
        if (isDraggable(view)==false) {
            return false
        }
        // isDraggable already returned false for a missing config, so sdkConfig is not null here.
        // When dragging applies, onDrag's own return value is passed on.
        return if (sdkConfig!!.participantsCount > 2 || sdkConfig.isConsultVideoEnabled) {
            onDrag((view as VideoLayout), event)
        } else {
            // with two or fewer participants and no consult video, dragging is disabled
            true
        }
    }
}
