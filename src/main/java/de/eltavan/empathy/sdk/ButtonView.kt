/*
 * Lays out and refreshes the call control buttons held in a ConstraintLayout, driven by an
 * SDKConfig fetched through the getConfig lambda. updateLayout picks the chain direction from the
 * screen orientation and media mode, applies the constraints, and then calls updateButtonIcons so
 * each button shows the config's state tinted with controlColor. Assigning getConfig refreshes
 * only the icons, while a configuration change rebuilds the whole layout. Every update method
 * returns quietly when getConfig is unset or yields null, and all of them except
 * updateToggleCamButtonIcon also skip work while the view is hidden.
 */
package de.eltavan.empathy.sdk

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

internal class ButtonView : ConstraintLayout {
    constructor(context: Context) : super(context) {
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    /**
     * Setting the provider refreshes the icons but not the constraints, so the chain is only built
     * once updateLayout runs, either directly or through onConfigurationChanged.
     */
    internal var getConfig: (() -> SDKConfig?)? = null
        set(value) {
            field = value

            updateButtonIcons()
        }

    /**
     * The layout is rebuilt here because the chain direction and its weights depend on the current
     * orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)

        updateLayout()
    }

    /**
     * This only logs the geometry that results from layout and does not change it.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        logger.debug("ButtonView", "Layouting result:\n" +
                "X: ${x}\n" +
                "Y: ${y}\n" +
                "Width: ${width}\n" +
                "Height: ${height}\n" +
                "IsVisible: ${isVisible}"
        )
    }

    /**
     * Each called method fetches the config itself, so a null config makes every one of them a
     * no-op.
     */
    fun updateButtonIcons() {
        updateCameraButtonIcon()
        updateMicButtonIcon()

        updateToggleCamButtonIcon()

        updateHangUpButtonIcon()

        updateTorchButtonIcon()
    }

    fun updateCameraButtonIcon() {
        val config = getConfig?.invoke() ?: return

        // Hidden buttons keep their old icons, and updateLayout refreshes them again once it makes
        // the view visible.
        if (!isVisible) {
            return
        }

        val imageButton = findViewById<View>(R.id.cameraButton) as? ImageButton ?: return

        val baseIcon: Drawable
        if (config.isCamSupposedToBeEnabled) {
            baseIcon = resources.getDrawable(R.drawable.camera_on)
        } else {
            baseIcon = resources.getDrawable(R.drawable.camera_off)
        }

        imageButton.setImageDrawable(recolor(resources, config, baseIcon))
    }

    internal fun updateLayout() {
        val config = this.getConfig?.invoke() ?: return

        // When conversation UI should not show, an empty ConstraintSet is applied, the view is
        // hidden, and the method returns before any chain is built or any icon is refreshed.
        if (!config.areConversationUIElementsSupposedToBeVisible()) {
            with(androidx.constraintlayout.widget.ConstraintSet()) {
                applyTo(this@ButtonView)
            }
            isVisible = false
            return
        } else {
            isVisible = true
        }

        val orientation = resources.configuration.orientation
        val isMediaModeSharing = config.isMediaModeEnabled;
        // Per-child chain weight for every child except the last. Portrait gives 0.85 and
        // landscape with media mode gives 0.6. Landscape without media mode takes the vertical
        // branch, which uses fixed weights instead.
        val defaultSize = if (orientation == Configuration.ORIENTATION_PORTRAIT) 0.85f else if (isMediaModeSharing) 0.6f else 0.55f
        // The last button's weight is 0 only in landscape with media mode when video is not shown
        // on Top. Every other case gives 3.1.
        var buttonWeight = if (!isMediaModeSharing || orientation != Configuration.ORIENTATION_LANDSCAPE || config.showVideoInMediaSharing == ShowVideoInMediaSharing.Top) 3.1f else 0.0f

        // This requires at least one child and a last child that is an ImageButton. Otherwise
        // first() throws, or the cast fails.
        val view = children.first()
        val button = children.last() as ImageButton
        val lastChildIndex = childCount - 1

        with(androidx.constraintlayout.widget.ConstraintSet()) {
            // The side numbers are ConstraintSet LEFT=1, RIGHT=2, TOP=3 and BOTTOM=4. Only
            // landscape without media mode builds a vertical chain, and portrait or media mode
            // builds a horizontal one.
            when (orientation to config.isMediaModeEnabled) {
                (Configuration.ORIENTATION_LANDSCAPE to false) -> {
                    button.setImageDrawable(DrawableUtil.recolor(resources, config.controlColor, resources.getDrawable(R.drawable.eltavan)))
                    connect(view.id, 3, id, 3)
                    // Each middle child's top is linked to the bottom of the child before it. With
                    // three children, only index 1 is linked here.
                    for (index in 1..lastChildIndex - 1) {
                        connect(this@ButtonView.getChildAt(index).id, 3, this@ButtonView.getChildAt(index - 1).id, 4)
                    }
                    connect(button.id, 4, id, 4)

                    // Every child spans the full width and is constrained so it cannot grow past
                    // the parent.
                    for (view in this@ButtonView.children) {
                        val layoutParams = (view.layoutParams as LayoutParams)
                        layoutParams.constrainedWidth = true
                        layoutParams.constrainedHeight = true

                        connect(view.id, 1, id, 1)
                        connect(view.id, 2, id, 2)
                    }

                    // In this spread chain (style 0), the last button weighs 3.0 and the others
                    // weigh 1.0. For example, with four children the button gets 3/6 of the
                    // height.
                    createVerticalChain(id,3, id, 4, this@ButtonView.children.map { it.id }.toIntArray(), this@ButtonView.children.map { if (button == it) 3.0f else 1.0f }.toFloatArray(), 0)
                }
                else -> {
                    button.setImageDrawable(DrawableUtil.recolor(resources, config.controlColor, resources.getDrawable(R.drawable.eltavan_portrait)))
                    connect(view.id, 1, id, 1)

                    for (index in 1..lastChildIndex - 1) {
                        connect(this@ButtonView.getChildAt(index).id, 1, this@ButtonView.getChildAt(index - 1).id, 2)
                    }
                    connect(button.id, 2, id, 2)

                    for (view in this@ButtonView.children) {
                        val layoutParams = (view.layoutParams as LayoutParams)
                        layoutParams.constrainedWidth = true
                        layoutParams.constrainedHeight = true

                        connect(view.id, 3, id, 3)
                        connect(view.id, 4, id, 4)
                    }

                    // For example, in portrait with five children the weights are four times 0.85
                    // plus 3.1, a total of 6.5, so the last button gets about 48% of the width.
                    createHorizontalChain(id,1, id, 2, this@ButtonView.children.map { it.id }.toIntArray(), this@ButtonView.children.map { if (button == it) buttonWeight else defaultSize }.toFloatArray(), 0)
                }
            }
            applyTo(this@ButtonView)
        }

        // Icons are refreshed after the view becomes visible, because earlier refreshes returned
        // early while it was hidden.
        updateButtonIcons()
    }

    fun updateHangUpButtonIcon() {
        val config = getConfig?.invoke() ?: return

        if (!isVisible) {
            return
        }
        
        // The hang-up icon has no on/off state and only gets recolored.
        val hangupButtonDrawable = recolor(resources, config, resources.getDrawable(R.drawable.hangup))
        (findViewById<View>(R.id.hangupButton) as? ImageButton)?.apply {
            setImageDrawable(hangupButtonDrawable)
        }
    }

    fun updateMicButtonIcon() {
        val config = getConfig?.invoke() ?: return

        if (!isVisible) {
            return
        }

        val imageButton = findViewById<View>(R.id.microphoneButton) as? ImageButton ?: return

        val baseIcon: Drawable
        if (config.isMicSupposedToBeEnabled) {
            baseIcon = resources.getDrawable(R.drawable.microphone_on)
        } else {
            baseIcon = resources.getDrawable(R.drawable.microphone_off)
        }

        imageButton.setImageDrawable(recolor(resources, config, baseIcon))
    }

    /**
     * There is no visibility check here, so this icon is updated even while the view is hidden.
     */
    fun updateToggleCamButtonIcon() {
        val config = getConfig?.invoke() ?: return

        val iconSource = resources.getDrawable(R.drawable.toggle_camera)

        val recolored = recolor(resources, config, iconSource)
        (findViewById<View>(R.id.toggleCameraButton) as? ImageButton)?.apply {
            setImageDrawable(recolored)
        }
    }

    fun updateTorchButtonIcon() {
        val config = getConfig?.invoke() ?: return

        if (!isVisible) {
            return
        }

        val imageButton = findViewById<View>(R.id.torchButton) as? ImageButton ?: return

        // The disabled torch icon is set without recoloring.
        if (!config.isTorchSupported.toBool()) {
            imageButton.setImageDrawable(resources.getDrawable(R.drawable.torch_disabled))
        } else {
            if (config.isTorchSupported.toBool()) {
                val baseIcon = resources.getDrawable(R.drawable.torch_off)
                imageButton.setImageDrawable(recolor(resources, config, baseIcon))
            }
            // torch_off is set first and then replaced by torch_on when the torch is on.
            if (config.isTorchOn.toBool()) {
                val baseIcon = resources.getDrawable(R.drawable.torch_on)
                imageButton.setImageDrawable(recolor(resources, config, baseIcon))
            }
        }
    }

    companion object {
        /**
         * The logger lives in the companion object, so it is shared by every ButtonView.
         */
        private val logger = Logger().withLogLevel(LogLevel.INFO);

        /**
         * This is shorthand that tints any button drawable with the config's controlColor.
         */
        private fun recolor(resources: Resources, config: SDKConfig, drawable: Drawable): Drawable {
            return DrawableUtil.recolor(resources, config.controlColor, drawable)
        }
    }
}
