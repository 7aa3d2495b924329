/*
 * Arranges the SDK's conversation screen, made of a video frame, a button bar and a web view, by
 * building ConstraintSets for each mix of orientation, media mode and video placement. A host
 * first hands in a config getter through setGetConfig, which also shares it with the button bar.
 * Until then, updateLayoutInternal and the arrangement methods return early. updateLayout,
 * updateLayoutImmediately and orientation changes all route into updateLayoutInternal, which picks
 * a video or web-view-only arrangement for the current orientation. A config callback can replace
 * any built-in arrangement, and VideoLayout children in the video frame are refreshed after the
 * new arrangement is laid out.
 */
package de.eltavan.empathy.sdk

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Child views are found by id (rootLayout, videoFrameLayout, buttonLayout, webView,
 * imageOverlayLayout), and every method expects those ids to resolve inside this view. Calls that
 * use a lookup result as a non-null View fail if one is missing.
 */
class EmpathyView : ConstraintLayout {

    companion object {
        /**
         * Tag for all log output, taken from the simple class name; the logger and
         * android.util.Log calls share it.
         */
        private val logTag = EmpathyView::class.java.simpleName
        /**
         * One Logger for all instances, configured with WARN as its level; the layout summaries
         * are written through it.
         */
        private val logger = Logger().withLogLevel(LogLevel.WARN)
    }
    /**
     * Supplies the SDK configuration on demand, so each layout pass reads the state at that
     * moment. It stays null until setGetConfig runs, and a getter that returns null also makes the
     * layout methods return early.
     */
    private var getConfig: (() -> SDKConfig?)? = null
    /**
     * Last orientation acted on. onConfigurationChanged compares against it so that a
     * configuration change that keeps the orientation causes no relayout.
     */
    private var currentOrientation: Int = Configuration.ORIENTATION_UNDEFINED

    /**
     * Each constructor records the starting orientation, so the first onConfigurationChanged
     * relayouts only if the orientation really differs.
     */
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
     * Logs visibility, position and size after a layout. It is called from updateLayout, from
     * updateLayoutImmediately's deferred block and from the height check in
     * onConfigurationChanged.
     */
    private fun didUpdateLayout() {
        logger.d(logTag,
            "Layout complete. Results:\n" +
            "Visible: ${this.visibility == View.VISIBLE}\n" +
            "X:       ${this.x}\n" +
            "Y:       ${this.y}\n" +
            "Width:   ${this.width}\n" +
            "Height:  ${this.height}\n")
    }

    /**
     * Builds the landscape arrangement for when media mode is off and returns it for
     * updateLayoutInternal to apply. With no config it returns an empty set. When
     * onVideoViewLandscape is set, that callback receives the config and this view, and the set
     * stays empty, though the caller still applies it. Otherwise the video frame takes the full
     * height, either alone or beside a button column, and the web view is sized to zero.
     */
    private fun onVideoModeLandscape(): ConstraintSet {
        val constraint = ConstraintSet()
        val config = getConfig?.let { it() } ?: return constraint

        if (config.onVideoViewLandscape != null) {
            config.onVideoViewLandscape!!.accept(config, this)
        }
        else {
            // Starts from the current constraints of rootLayout, so settings not touched below
            // carry over into the applied set.
            constraint.clone(findViewById<ConstraintLayout>(R.id.rootLayout))
            findViewById<View>(R.id.webView).setPadding(0,0,0,0)
            Log.d(logTag, "Showing conversation UI Elements in Landscape Mode (MediaMode disabled).")
            // Set to 0.1 when the button bar should show and 0.0 otherwise; here it only chooses
            // between the two branches.
            val buttonOpacity = if (config.isButtonViewSupposedToBeVisible) 0.1f else 0.0f

            // Bar visible: the video frame and the button column sit side by side at full height,
            // with the bar against the right edge.
            if (buttonOpacity > 0) {
                constraint.connect(
                    R.id.videoFrameLayout,
                    ConstraintSet.LEFT,
                    R.id.rootLayout,
                    ConstraintSet.LEFT
                )

                constraint.connect(
                    R.id.videoFrameLayout,
                    ConstraintSet.TOP,
                    R.id.rootLayout,
                    ConstraintSet.TOP
                )

                constraint.connect(
                    R.id.videoFrameLayout,
                    ConstraintSet.BOTTOM,
                    R.id.rootLayout,
                    ConstraintSet.BOTTOM
                )

                // The video frame's right edge and the bar's left edge point at each other, which
                // pairs the two views horizontally for the percent widths below.
                constraint.connect(
                    R.id.videoFrameLayout,
                    ConstraintSet.RIGHT,
                    R.id.buttonLayout,
                    ConstraintSet.LEFT
                )

                constraint.connect(
                    R.id.buttonLayout,
                    ConstraintSet.LEFT,
                    R.id.videoFrameLayout,
                    ConstraintSet.RIGHT
                )

                constraint.connect(
                    R.id.buttonLayout,
                    ConstraintSet.BOTTOM,
                    R.id.rootLayout,
                    ConstraintSet.BOTTOM
                )

                constraint.connect(
                    R.id.buttonLayout,
                    ConstraintSet.TOP,
                    R.id.rootLayout,
                    ConstraintSet.TOP
                )

                constraint.connect(
                    R.id.buttonLayout,
                    ConstraintSet.RIGHT,
                    R.id.rootLayout,
                    ConstraintSet.RIGHT
                )

                // Widths of 0.9 + 0.1 = 1.0 of the parent, so the two columns fill the width with
                // nothing left over.
                constraint.constrainPercentWidth(R.id.videoFrameLayout, 0.9f)
                constraint.constrainPercentWidth(R.id.buttonLayout, 0.1f)
                constraint.constrainPercentHeight(R.id.videoFrameLayout, 1.0f)
                constraint.constrainPercentHeight(R.id.buttonLayout, 1.0f)
            }
            else {
                // No bar: the video frame is pinned to all four root edges and sized to full width
                // and height.
                constraint.connect(
                    R.id.videoFrameLayout,
                    ConstraintSet.LEFT,
                    R.id.rootLayout,
                    ConstraintSet.LEFT
                )

                constraint.connect(
                    R.id.videoFrameLayout,
                    ConstraintSet.TOP,
                    R.id.rootLayout,
                    ConstraintSet.TOP
                )

                constraint.connect(
                    R.id.videoFrameLayout,
                    ConstraintSet.RIGHT,
                    R.id.rootLayout,
                    ConstraintSet.RIGHT
                )

                constraint.connect(
                    R.id.videoFrameLayout,
                    ConstraintSet.BOTTOM,
                    R.id.rootLayout,
                    ConstraintSet.BOTTOM
                )

                constraint.constrainPercentWidth(R.id.videoFrameLayout, 1.0f)
                constraint.constrainPercentHeight(R.id.videoFrameLayout, 1.0f)
            }

            // The web view gets zero percent in both directions, so in this mode it takes no
            // screen space.
            constraint.constrainPercentWidth(R.id.webView, 0.0f)
            constraint.constrainPercentHeight(R.id.webView, 0.0f)
        }

        return constraint
    }

    /**
     * Builds the landscape arrangement for media mode, where the web view shares the screen with
     * the video frame and button bar. It has the same early exits as onVideoModeLandscape: an
     * empty set when there is no config, and an empty set after handing off to
     * onVideoViewLandscape. The first when wires edges according to the video placement. The
     * second when sets sizes, and participantsCount 0 collapses the video's share.
     */
    private fun onVideoModeLandscapeInMediaView(): ConstraintSet {
        val constraint = ConstraintSet()
        val config = getConfig?.let { it() } ?: return constraint

        if (config.onVideoViewLandscape != null) {
            config.onVideoViewLandscape!!.accept(config, this)
        }
        else {
            Log.d(logTag, "Showing conversation UI elements in Media Mode.")
            constraint.clone(findViewById<ConstraintLayout>(R.id.rootLayout))
            findViewById<View>(R.id.webView).setPadding(0,0,0,0)
            val participantsCount = config.participantsCount
            // buttonOpacity and webviewOpacity are complementary: one is 0.1 and the other 0.0. A
            // web view height of 0.9 + webviewOpacity plus a bar height of buttonOpacity therefore
            // always totals 1.0. For example, a hidden bar gives a web view of 0.9 + 0.1 = 1.0 and
            // a bar of 0.0.
            val buttonOpacity: Float = if (config.isButtonViewSupposedToBeVisible) 0.1f else 0.0f
            val webviewOpacity: Float = if (config.isButtonViewSupposedToBeVisible) 0.0f else 0.1f
            findViewById<View>(R.id.webView).setPadding(0, -10, 0, 0)

            // Auto, Left and Hidden share one wiring. The video frame sits top-left with the
            // button bar under it in the left column. The web view is full height on the right,
            // starting at the video frame's right edge.
            when (config.showVideoInMediaSharing) {
                ShowVideoInMediaSharing.Auto, ShowVideoInMediaSharing.Left, ShowVideoInMediaSharing.Hidden -> {
                    constraint.connect(
                        R.id.videoFrameLayout,
                        ConstraintSet.TOP,
                        R.id.rootLayout,
                        ConstraintSet.TOP
                    )

                    constraint.connect(
                        R.id.videoFrameLayout,
                        ConstraintSet.LEFT,
                        R.id.rootLayout,
                        ConstraintSet.LEFT
                    )

                    constraint.connect(
                        R.id.videoFrameLayout,
                        ConstraintSet.BOTTOM,
                        R.id.buttonLayout,
                        ConstraintSet.TOP
                    )

                    constraint.connect(
                        R.id.webView,
                        ConstraintSet.TOP,
                        R.id.rootLayout,
                        ConstraintSet.TOP
                    )

                    constraint.connect(
                        R.id.webView,
                        ConstraintSet.BOTTOM,
                        R.id.rootLayout,
                        ConstraintSet.BOTTOM
                    )

                    constraint.connect(
                        R.id.webView,
                        ConstraintSet.LEFT,
                        R.id.videoFrameLayout,
                        ConstraintSet.RIGHT
                    )

                    constraint.connect(
                        R.id.webView,
                        ConstraintSet.RIGHT,
                        R.id.rootLayout,
                        ConstraintSet.RIGHT
                    )

                    // The bar spans from the video frame's bottom to the root bottom and ends
                    // where the web view begins, so it covers only the left column.
                    constraint.connect(
                        R.id.buttonLayout,
                        ConstraintSet.TOP,
                        R.id.videoFrameLayout,
                        ConstraintSet.BOTTOM
                    )

                    constraint.connect(
                        R.id.buttonLayout,
                        ConstraintSet.BOTTOM,
                        R.id.rootLayout,
                        ConstraintSet.BOTTOM
                    )

                    constraint.connect(
                        R.id.buttonLayout,
                        ConstraintSet.LEFT,
                        R.id.rootLayout,
                        ConstraintSet.LEFT
                    )

                    constraint.connect(
                        R.id.buttonLayout,
                        ConstraintSet.RIGHT,
                        R.id.webView,
                        ConstraintSet.LEFT
                    )
                }

                // Top: the video frame spans the top edge and the web view sits under it. The
                // button bar, when shown, takes the bottom strip across the full width.
                ShowVideoInMediaSharing.Top -> {
                    constraint.connect(
                        R.id.videoFrameLayout,
                        ConstraintSet.TOP,
                        R.id.rootLayout,
                        ConstraintSet.TOP
                    )

                    constraint.connect(
                        R.id.videoFrameLayout,
                        ConstraintSet.LEFT,
                        R.id.rootLayout,
                        ConstraintSet.LEFT
                    )

                    constraint.connect(
                        R.id.videoFrameLayout,
                        ConstraintSet.RIGHT,
                        R.id.rootLayout,
                        ConstraintSet.RIGHT
                    )

                    constraint.connect(
                        R.id.webView,
                        ConstraintSet.TOP,
                        R.id.videoFrameLayout,
                        ConstraintSet.BOTTOM
                    )

                    constraint.connect(
                        R.id.webView,
                        ConstraintSet.LEFT,
                        R.id.rootLayout,
                        ConstraintSet.LEFT
                    )

                    constraint.connect(
                        R.id.webView,
                        ConstraintSet.RIGHT,
                        R.id.rootLayout,
                        ConstraintSet.RIGHT
                    )

                    // With the bar visible, the web view ends at the bar's top. Otherwise it runs
                    // to the root bottom, and the bar gets no edges in this branch.
                    if (buttonOpacity > 0) {
                        constraint.connect(
                            R.id.webView,
                            ConstraintSet.BOTTOM,
                            R.id.buttonLayout,
                            ConstraintSet.TOP
                        )

                        constraint.connect(
                            R.id.buttonLayout,
                            ConstraintSet.BOTTOM,
                            R.id.rootLayout,
                            ConstraintSet.BOTTOM
                        )

                        constraint.connect(
                            R.id.buttonLayout,
                            ConstraintSet.RIGHT,
                            R.id.rootLayout,
                            ConstraintSet.RIGHT
                        )

                        constraint.connect(
                            R.id.buttonLayout,
                            ConstraintSet.LEFT,
                            R.id.rootLayout,
                            ConstraintSet.LEFT
                        )
                    }
                    else {
                        constraint.connect(
                            R.id.webView,
                            ConstraintSet.BOTTOM,
                            R.id.rootLayout,
                            ConstraintSet.BOTTOM
                        )
                    }
                }
            }

            // The second pass sets sizes for the placement wired above; Auto and Left chain the
            // video frame and web view across the width.
            when (config.showVideoInMediaSharing) {
                ShowVideoInMediaSharing.Auto, ShowVideoInMediaSharing.Left -> {
                    // With no participants, weights 0.0 and 1.0 give the chain's space to the web
                    // view. Otherwise weights 0.3 and 0.7 share it in a 3:7 ratio.
                    if (participantsCount == 0) {
                        constraint.createHorizontalChain(
                            R.id.rootLayout,
                            ConstraintSet.LEFT,
                            R.id.rootLayout,
                            ConstraintSet.RIGHT,
                            intArrayOf(
                                R.id.videoFrameLayout,
                                R.id.webView
                            ),
                            floatArrayOf(0.0f, 1.0f), 0
                        )
                    }else {
                        constraint.createHorizontalChain(
                            R.id.rootLayout,
                            ConstraintSet.LEFT,
                            R.id.rootLayout,
                            ConstraintSet.RIGHT,
                            intArrayOf(
                                R.id.videoFrameLayout,
                                R.id.webView
                            ),
                            floatArrayOf(0.3f, 0.7f), 0
                        )
                    }
                    // The video frame and bar stack in the left column. With the bar shown, the
                    // video is 0.9 + 0.0 and the bar 0.1. With it hidden, the video is 0.9 + 0.1 =
                    // 1.0 and the bar 0.0.
                    constraint.constrainPercentHeight(R.id.videoFrameLayout, (0.9f + webviewOpacity))
                    constraint.constrainPercentHeight(R.id.webView, 1.0f)

                    constraint.constrainPercentHeight(
                        R.id.buttonLayout,
                        buttonOpacity
                    )
                }

                // With no participants, the video frame gets zero height and the web view plus bar
                // take the full height. With participants, heights are 0.3, 0.6 + webviewOpacity
                // and buttonOpacity; for example, 0.3 + 0.6 + 0.1 = 1.0 with the bar shown.
                ShowVideoInMediaSharing.Top -> {
                    if (participantsCount == 0) {
                        constraint.constrainPercentHeight(R.id.videoFrameLayout, 0.0f)
                        constraint.constrainPercentHeight(R.id.webView, (0.9f + webviewOpacity))
                        constraint.constrainPercentHeight(R.id.buttonLayout, buttonOpacity)

                        constraint.constrainPercentWidth(R.id.videoFrameLayout, 0.0f)
                        constraint.constrainPercentWidth(R.id.webView, 1.0f)
                        constraint.constrainPercentWidth(R.id.buttonLayout, 1.0f)
                    }
                    else {
                        constraint.constrainPercentHeight(R.id.videoFrameLayout, 0.3f)
                        constraint.constrainPercentHeight(R.id.webView, (0.6f + webviewOpacity))
                        constraint.constrainPercentHeight(R.id.buttonLayout, buttonOpacity)

                        constraint.constrainPercentWidth(R.id.videoFrameLayout, 1.0f)
                        constraint.constrainPercentWidth(R.id.webView, 1.0f)
                        constraint.constrainPercentWidth(R.id.buttonLayout, 1.0f)
                    }
                 }

                // Hidden keeps the Auto/Left wiring but gives the video frame zero width and the
                // web view full width. Heights are 0.9 + webviewOpacity for the web view and
                // buttonOpacity for the bar.
                ShowVideoInMediaSharing.Hidden -> {
                    constraint.constrainPercentWidth(R.id.videoFrameLayout, 0.0f)
                    constraint.constrainPercentWidth(R.id.webView, 1.0f)
                    constraint.constrainPercentWidth(R.id.buttonLayout, 1.0f)

                    constraint.constrainPercentHeight(R.id.webView, (0.9f + webviewOpacity))
                    constraint.constrainPercentHeight(R.id.buttonLayout, buttonOpacity)
                }
            }
        }

        return constraint
    }

    /**
     * Builds and applies the portrait arrangement itself, unlike the landscape builders, which
     * return a set. A set onVideoViewPortrait callback replaces the built-in layout entirely. In
     * media mode, the video placement and the number of enabled streams decide the sizes. Without
     * media mode, the video frame, button bar and web view are chained top to bottom, and the web
     * view gets a weight of zero.
     */
    private fun onVideoModePortrait() {
        // With no getter or a null config, nothing is changed.
        val config = getConfig?.let { it() } ?: return

        if (config.onVideoViewPortrait != null) {
            config.onVideoViewPortrait!!.accept(config, this)
        }
        else {
            val constraint = ConstraintSet()
            constraint.clone(findViewById<ConstraintLayout>(R.id.rootLayout))

            Log.d(
                logTag,
                if (config.isMediaModeEnabled) "Showing conversation UI Elements in Portrait Mode (MediaMode enabled)."
                else "Showing conversation UI Elements in Portrait Mode (MediaMode disabled)."
            )

            val buttonOpacity: Float = if (config.isButtonViewSupposedToBeVisible) 0.1f else 0.0f
            val webviewOpacity: Float = if (config.isButtonViewSupposedToBeVisible) 0.0f else 0.1f

            if (config.isMediaModeEnabled) {
                // Number of enabled video streams; with none enabled the video frame gets no space.
                val streams = listOf(config.isConsultVideoEnabled, config.isRemoteVideoEnabled, config.isLocalVideoEnabled)
                // Counts the true flags; for example, consult off, remote on and local on gives 2.
                // Only zero versus non-zero matters below.
                val activeStreams = streams.filter { stream -> stream }.size

                when (config.showVideoInMediaSharing) {
                    // Top, Auto and Hidden share a top-to-bottom wiring: the video frame at the
                    // top, the web view ending at the bar's top, and the bar along the bottom. The
                    // vertical chain further down adds the links between them.
                    ShowVideoInMediaSharing.Top, ShowVideoInMediaSharing.Auto, ShowVideoInMediaSharing.Hidden -> {
                        constraint.connect(
                            R.id.videoFrameLayout,
                            ConstraintSet.TOP,
                            R.id.rootLayout,
                            ConstraintSet.TOP
                        )

                        constraint.connect(
                            R.id.videoFrameLayout,
                            ConstraintSet.LEFT,
                            R.id.rootLayout,
                            ConstraintSet.LEFT
                        )

                        constraint.connect(
                            R.id.videoFrameLayout,
                            ConstraintSet.RIGHT,
                            R.id.rootLayout,
                            ConstraintSet.RIGHT
                        )

                        constraint.connect(
                            R.id.webView,
                            ConstraintSet.LEFT,
                            R.id.rootLayout,
                            ConstraintSet.LEFT
                        )

                        constraint.connect(
                            R.id.webView,
                            ConstraintSet.RIGHT,
                            R.id.rootLayout,
                            ConstraintSet.RIGHT
                        )

                        constraint.connect(
                            R.id.webView,
                            ConstraintSet.BOTTOM,
                            R.id.buttonLayout,
                            ConstraintSet.TOP
                        )

                        constraint.connect(
                            R.id.buttonLayout,
                            ConstraintSet.LEFT,
                            R.id.rootLayout,
                            ConstraintSet.LEFT
                        )

                        constraint.connect(
                            R.id.buttonLayout,
                            ConstraintSet.RIGHT,
                            R.id.rootLayout,
                            ConstraintSet.RIGHT
                        )

                        constraint.connect(
                            R.id.buttonLayout,
                            ConstraintSet.BOTTOM,
                            R.id.rootLayout,
                            ConstraintSet.BOTTOM
                        )
                    }

                    // Left: the video frame and web view sit side by side. Both bottoms attach to
                    // the bar's top when the bar shows, or to the root bottom when buttonOpacity
                    // is 0.
                    ShowVideoInMediaSharing.Left -> {
                        if(buttonOpacity == 0.0F) {
                            // video frame without button bar
                            constraint.connect(
                                R.id.webView,
                                ConstraintSet.BOTTOM,
                                R.id.rootLayout,
                                ConstraintSet.BOTTOM
                            )
                            constraint.connect(
                                R.id.videoFrameLayout,
                                ConstraintSet.BOTTOM,
                                R.id.rootLayout,
                                ConstraintSet.BOTTOM
                            )
                        }
                        else {
                            // video frame with buttonbar
                            constraint.connect(
                                R.id.webView,
                                ConstraintSet.BOTTOM,
                                R.id.buttonLayout,
                                ConstraintSet.TOP
                            )
                            constraint.connect(
                                R.id.videoFrameLayout,
                                ConstraintSet.BOTTOM,
                                R.id.buttonLayout,
                                ConstraintSet.TOP
                            )
                        }

                        constraint.connect(
                            R.id.videoFrameLayout,
                            ConstraintSet.TOP,
                            R.id.rootLayout,
                            ConstraintSet.TOP
                        )

                        constraint.connect(
                            R.id.videoFrameLayout,
                            ConstraintSet.LEFT,
                            R.id.rootLayout,
                            ConstraintSet.LEFT
                        )

                        constraint.connect(
                            R.id.webView,
                            ConstraintSet.LEFT,
                            R.id.videoFrameLayout,
                            ConstraintSet.RIGHT
                        )

                        constraint.connect(
                            R.id.webView,
                            ConstraintSet.TOP,
                            R.id.rootLayout,
                            ConstraintSet.TOP
                        )

                        constraint.connect(
                            R.id.webView,
                            ConstraintSet.RIGHT,
                            R.id.rootLayout,
                            ConstraintSet.RIGHT
                        )

                        constraint.connect(
                            R.id.buttonLayout,
                            ConstraintSet.LEFT,
                            R.id.rootLayout,
                            ConstraintSet.LEFT
                        )

                        constraint.connect(
                            R.id.buttonLayout,
                            ConstraintSet.RIGHT,
                            R.id.rootLayout,
                            ConstraintSet.RIGHT
                        )

                        constraint.connect(
                            R.id.buttonLayout,
                            ConstraintSet.BOTTOM,
                            R.id.rootLayout,
                            ConstraintSet.BOTTOM
                        )
                    }

                    else -> {}
                }

                // Auto and Top chain the video, web view and bar from top to bottom with weights,
                // and no enabled streams gives the video a weight of 0. Example with streams and
                // the bar shown: 0.2, 0.7 + 0.0, 0.1. With the bar hidden: 0.2, 0.8, 0.0.
                when (config.showVideoInMediaSharing) {
                    ShowVideoInMediaSharing.Auto, ShowVideoInMediaSharing.Top -> {
                        if (activeStreams == 0) {
                            constraint.createVerticalChain(
                                R.id.rootLayout,
                                ConstraintSet.TOP,
                                R.id.rootLayout,
                                ConstraintSet.BOTTOM,
                                intArrayOf(
                                    R.id.videoFrameLayout,
                                    R.id.webView,
                                    R.id.buttonLayout
                                ),
                                floatArrayOf(0.0f, 0.9f + webviewOpacity, buttonOpacity), 0
                            )
                        }
                        else {
                            constraint.createVerticalChain(
                                R.id.rootLayout,
                                ConstraintSet.TOP,
                                R.id.rootLayout,
                                ConstraintSet.BOTTOM,
                                intArrayOf(
                                    R.id.videoFrameLayout,
                                    R.id.webView,
                                    R.id.buttonLayout
                                ),
                                floatArrayOf(0.2f, 0.7f + webviewOpacity, buttonOpacity), 0
                            )
                        }
                    }

                    // Left with streams: the video takes 30% of the width and the web view 70%,
                    // both 0.9 + webviewOpacity tall, with a full-width bar below. With no
                    // streams, the video frame is zero in both directions.
                    ShowVideoInMediaSharing.Left -> {
                        if (activeStreams == 0) {
                            constraint.constrainPercentWidth(R.id.videoFrameLayout, 0.0f)
                            constraint.constrainPercentWidth(R.id.webView, 1.0f)
                            constraint.constrainPercentWidth(R.id.buttonLayout, 1.0f)

                            constraint.constrainPercentHeight(R.id.videoFrameLayout, 0.0f)
                            constraint.constrainPercentHeight(R.id.webView, 0.9f + webviewOpacity)
                            constraint.constrainPercentHeight(R.id.buttonLayout, buttonOpacity)
                        }
                        else {
                            constraint.constrainPercentWidth(R.id.videoFrameLayout, 0.3f)
                            constraint.constrainPercentWidth(R.id.webView, 0.7f)
                            constraint.constrainPercentWidth(R.id.buttonLayout, 1.0f)

                            constraint.constrainPercentHeight(
                                R.id.videoFrameLayout,
                                0.9f + webviewOpacity
                            )
                            constraint.constrainPercentHeight(R.id.webView, 0.9f + webviewOpacity)
                            constraint.constrainPercentHeight(R.id.buttonLayout, buttonOpacity)
                            // Gives the web view a 10 px left inset next to the video frame; this
                            // padding is set only in this branch.
                            findViewById<View>(R.id.webView).setPadding(10, 0, 0, 0)
                        }
                    }

                    // Hidden uses the same chain as Auto with no streams (weights 0.0, 0.9 +
                    // webviewOpacity and buttonOpacity), whatever the stream count.
                    ShowVideoInMediaSharing.Hidden -> {
                        constraint.createVerticalChain(
                            R.id.rootLayout,
                            ConstraintSet.TOP,
                            R.id.rootLayout,
                            ConstraintSet.BOTTOM,
                            intArrayOf(
                                R.id.videoFrameLayout,
                                R.id.webView,
                                R.id.buttonLayout
                            ),
                            floatArrayOf(0.0f, 0.9f + webviewOpacity, buttonOpacity), 0
                        )
                    }

                    else -> {}
                }
            }
            else {
                // Without media mode: the video frame is at the top, the bar under it, then the
                // web view. All three are marked VISIBLE in the set, so applyTo shows them.
                constraint.connect(
                    R.id.videoFrameLayout,
                    ConstraintSet.TOP,
                    R.id.rootLayout,
                    ConstraintSet.TOP
                )

                constraint.connect(
                    R.id.videoFrameLayout,
                    ConstraintSet.LEFT,
                    R.id.rootLayout,
                    ConstraintSet.LEFT
                )

                constraint.connect(
                    R.id.videoFrameLayout,
                    ConstraintSet.RIGHT,
                    R.id.rootLayout,
                    ConstraintSet.RIGHT
                )

                constraint.connect(
                    R.id.buttonLayout,
                    ConstraintSet.TOP,
                    R.id.videoFrameLayout,
                    ConstraintSet.BOTTOM
                )

                constraint.connect(
                    R.id.buttonLayout,
                    ConstraintSet.LEFT,
                    R.id.rootLayout,
                    ConstraintSet.LEFT
                )

                constraint.connect(
                    R.id.buttonLayout,
                    ConstraintSet.RIGHT,
                    R.id.rootLayout,
                    ConstraintSet.RIGHT
                )

                constraint.connect(
                    R.id.buttonLayout,
                    ConstraintSet.BOTTOM,
                    R.id.rootLayout,
                    ConstraintSet.BOTTOM
                )

                constraint.setVisibility(R.id.videoFrameLayout, View.VISIBLE)
                constraint.setVisibility(R.id.buttonLayout, View.VISIBLE)
                constraint.setVisibility(R.id.webView, View.VISIBLE)

                // Chain weights are 0.9 + webviewOpacity, buttonOpacity and 0.0, so the web view
                // gets no share; for example, a shown bar gives 0.9, 0.1, 0.0.
                constraint.createVerticalChain(
                    R.id.rootLayout,
                    ConstraintSet.TOP,
                    R.id.rootLayout,
                    ConstraintSet.BOTTOM,
                    intArrayOf(
                        R.id.videoFrameLayout,
                        R.id.buttonLayout,
                        R.id.webView
                    ),
                    floatArrayOf(0.9f + webviewOpacity, buttonOpacity, 0.0f), 0
                )
            }

            // Every media-mode and non-media path reaches this single apply; the callback path
            // applies nothing here.
            constraint.applyTo(this)
        }
    }

    /**
     * Shows only the web view in landscape. Unless onWebViewLandscape replaces this, the web view
     * is pinned to all four root edges with match-constraint size and raised above its siblings,
     * and the video frame and bar are set GONE.
     */
    private fun onWebViewModeLandscape() {
        val config = getConfig?.let { it() } ?: return

        if (config.onWebViewLandscape != null) {
            config.onWebViewLandscape!!.accept(config, this)
        }
        else {
            val buttonLayout = findViewById<View>(R.id.buttonLayout)
            val videoLayout = findViewById<View>(R.id.videoFrameLayout)
            val constraint = ConstraintSet()
            constraint.clone(findViewById<ConstraintLayout>(R.id.rootLayout))

            constraint.connect(
                R.id.webView,
                ConstraintSet.BOTTOM,
                R.id.rootLayout,
                ConstraintSet.BOTTOM
            )

            constraint.connect(
                R.id.webView,
                ConstraintSet.TOP,
                R.id.rootLayout,
                ConstraintSet.TOP
            )

            constraint.connect(
                R.id.webView,
                ConstraintSet.LEFT,
                R.id.rootLayout,
                ConstraintSet.LEFT
            )

            constraint.connect(
                R.id.webView,
                ConstraintSet.RIGHT,
                R.id.rootLayout,
                ConstraintSet.RIGHT
            )

            val params = findViewById<View>(R.id.webView).layoutParams as ConstraintLayout.LayoutParams
            params.constrainedWidth = true
            params.constrainedHeight = true

            // A size of 0 in ConstraintSet means match-constraint, so the web view stretches
            // between the root edges connected above.
            constraint.constrainWidth(R.id.webView, 0)
            constraint.constrainHeight(R.id.webView, 0)

            // Moves the web view to the top of its parent's drawing order.
            findViewById<View>(R.id.webView).bringToFront()
            videoLayout.visibility = GONE
            buttonLayout.visibility = GONE

            constraint.applyTo(this)
            invalidate()
        }
    }

    /**
     * Portrait counterpart of onWebViewModeLandscape with the same steps, including the override
     * by the onWebViewPortrait callback.
     */
    private fun onWebViewModePortrait() {
        val config = getConfig?.let { it() } ?: return

        if (config.onWebViewPortrait != null) {
            config.onWebViewPortrait!!.accept(config, this)
        }
        else {
            val buttonLayout = findViewById<View>(R.id.buttonLayout)
            val videoLayout = findViewById<View>(R.id.videoFrameLayout)
            val constraint = ConstraintSet()
            constraint.clone(findViewById<ConstraintLayout>(R.id.rootLayout))
            constraint.connect(
                R.id.webView,
                ConstraintSet.BOTTOM,
                R.id.rootLayout,
                ConstraintSet.BOTTOM
            )
            constraint.connect(R.id.webView, ConstraintSet.TOP, R.id.rootLayout, ConstraintSet.TOP)
            constraint.connect(R.id.webView, ConstraintSet.LEFT, R.id.rootLayout, ConstraintSet.LEFT)
            constraint.connect(R.id.webView, ConstraintSet.RIGHT, R.id.rootLayout, ConstraintSet.RIGHT)
            val params = findViewById<View>(R.id.webView).layoutParams as ConstraintLayout.LayoutParams
            params.constrainedWidth = true
            params.constrainedHeight = true
            constraint.constrainWidth(R.id.webView, 0)
            constraint.constrainHeight(R.id.webView, 0)
            findViewById<View>(R.id.webView).bringToFront()
            videoLayout.visibility = GONE
            buttonLayout.visibility = GONE
            constraint.applyTo(this)
            invalidate()
        }
    }

    /**
     * The relayout step shared by updateLayout, updateLayoutImmediately and
     * onConfigurationChanged. The bar and video frame are first set INVISIBLE. Then
     * areConversationUIElementsSupposedToBeVisible chooses between the video arrangements and the
     * web-view-only arrangements for the current orientation. Orientations other than portrait and
     * landscape match no branch, so no arrangement is applied.
     */
    private fun updateLayoutInternal() {
        val config = getConfig?.let { it() } ?: return
        val buttonLayout = findViewById<View>(R.id.buttonLayout)
        val videoLayout = findViewById<View>(R.id.videoFrameLayout)

        // Hides the bar and video frame before any arrangement is built.
        buttonLayout.visibility = INVISIBLE
        videoLayout.visibility = INVISIBLE

        logger.d(logTag, "Updating Layout.\n" +
                "Did remote decide to show avatar:  ${config.remoteDidDecideToShowAvatar()}\n" +
                "Is remote avatar available:        ${config.remoteAvatar.drawable != null}\n" +
                "Should remote avatar be visible:   ${config.showRemoteAvatar()}\n" +
                "Is in conversation:                ${config.isInWebRtcVideoConversation}\n" +
                "Is consult in conversation:        ${config.isConsultInVideoConversation}\n" +
                "Is remote video feed active:       ${config.isRemoteVideoEnabled}\n" +
                "Is local video feed active:        ${config.isLocalVideoEnabled}\n" +
                "Is consult video feed active:      ${config.isConsultVideoEnabled}\n" +
                "Is IdentCam active:                ${config.isIdentCamActive}\n" +
                "Is VideoIdent active:              ${config.isVideoIdentEnabled}\n" +
                "Is in call:                        ${config.isInCall}\n" +
                "Is Media mode enabled:             ${config.isMediaModeEnabled}\n" +
                "Active participants:               ${config.activeConnections}")

        // Video branch: portrait applies its own set, while landscape takes a set from the media
        // or non-media builder and applies it here. The button bar is then told to update its
        // layout whatever the orientation.
        if (config.areConversationUIElementsSupposedToBeVisible()) {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> onVideoModePortrait()
                Configuration.ORIENTATION_LANDSCAPE -> {
                    var constraint: ConstraintSet? = null

                    if (config.isMediaModeEnabled) {
                        constraint = onVideoModeLandscapeInMediaView()
                    }
                    else {
                        constraint = onVideoModeLandscape()
                    }

                    // Also applied when the builder returned an empty set after running the
                    // onVideoViewLandscape callback.
                    constraint.applyTo(this)
                }
            }

            (findViewById<View>(R.id.buttonLayout) as ButtonView).updateLayout()
        }
        else {
            Log.d(logTag, "Showing WebView.")
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> onWebViewModePortrait()
                Configuration.ORIENTATION_LANDSCAPE -> onWebViewModeLandscape()
            }
        }

        // Marks this view as needing layout on the next pass without asking the parent for one.
        forceLayout()

        Log.d(logTag, "Done.")
    }

    /**
     * Relayouts only when the orientation changes. The height before relayout is captured so the
     * callback passed to doOnNextLayoutUpdate can tell when the new arrangement has been measured.
     * Once the height differs, it logs, refreshes each VideoLayout child and returns Finished.
     * While the height is unchanged, it returns Repeat.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Same orientation: only the superclass handling runs.
        if (newConfig.orientation == currentOrientation) {
            return
        }

        val currHeight = height

        // Stored before updateLayoutInternal, so the next change is compared against the new
        // orientation.
        currentOrientation = newConfig.orientation

        updateLayoutInternal()

        doOnNextLayoutUpdate {
            if (currHeight != height) {
                didUpdateLayout()
                val videoFrameLayout = findViewById<View?>(R.id.videoFrameLayout)

                // Children that are not VideoLayout map to null and are skipped by the safe call.
                videoFrameLayout?.children?.map {
                    it as? VideoLayout
                }?.forEach {
                    it?.updateLayout()
                }

                OnNextLayoutUpdate.Finished
            } else OnNextLayoutUpdate.Repeat
        }
    }

    /**
     * Stores the config getter and gives the same getter to the button bar, then returns this for
     * chaining. It must run before updateLayout or updateLayoutImmediately, whose arrangement step
     * returns early while no getter is set. The cast throws if buttonLayout is missing or is not a
     * ButtonView.
     */
    fun setGetConfig(getter: () -> SDKConfig?): EmpathyView {
        getConfig = getter
        val buttonView = findViewById<View>(R.id.buttonLayout)
        (buttonView as ButtonView).getConfig = getConfig
        return this
    }

    /**
     * Relayouts right away and refreshes each VideoLayout in the video frame. After the next
     * layout pass, it updates the image overlay and requests another layout. The final invalidate
     * asks for a redraw.
     */
    fun updateLayout() {
        updateLayoutInternal()
        didUpdateLayout()
        val videoFrameLayout = findViewById<View?>(R.id.videoFrameLayout)

        videoFrameLayout?.children?.map {
            it as? VideoLayout
        }?.forEach {
            it?.updateLayout()
        }

        // The overlay is updated only after the next layout pass has run.
        doOnNextLayoutUpdate {
            // The cast is to a nullable VideoLayout, so a missing overlay is skipped, while a view
            // of another type under that id throws.
            val imageOverlayLayout = findViewById<View?>(R.id.imageOverlayLayout) as VideoLayout?
            imageOverlayLayout?.updateLayout()
            requestLayout()

            OnNextLayoutUpdate.Finished
        }

        this.invalidate()
    }

    /**
     * Defers the whole update to the next layout pass, which the requestLayout at the end asks
     * for. Inside that pass, video children are flagged with requiresRepositioning, the
     * arrangement is rebuilt, and each child and the image overlay update their layouts before
     * another layout is requested.
     */
    fun updateLayoutImmediately() {
        doOnNextLayoutUpdate {
            val _videoFrameLayout = findViewById<View?>(R.id.videoFrameLayout)

            _videoFrameLayout?.children?.map {
                it as? VideoLayout
            }?.forEach {
                // Set before updateLayoutInternal and the updateLayout calls below, so each child
                // already carries the flag during its own update.
                it?.requiresRepositioning = true
            }

            updateLayoutInternal()
            didUpdateLayout()
            val videoFrameLayout = findViewById<View?>(R.id.videoFrameLayout)

            videoFrameLayout?.children?.map {
                it as? VideoLayout
            }?.forEach {
                it?.updateLayout()
            }

            val imageOverlayLayout = findViewById<View?>(R.id.imageOverlayLayout) as VideoLayout?
            imageOverlayLayout?.updateLayout()
            requestLayout()

            OnNextLayoutUpdate.Finished
        }

        requestLayout()
    }
}
