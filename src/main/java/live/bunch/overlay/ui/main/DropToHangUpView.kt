/*
 * Renders a drop target for ending a call: a background image plus a drop-point image that fade
 * and slide in or out together and tint as a drag nears. Attaching to a window resets both images
 * to the hidden start state, so `show` always animates from transparent and 100 px lower.
 * `dropPoint` reports where the target sits, and callers feed closeness back through
 * `dropPointScale`, which grows and recolours the point and recolours the background. Hiding ends
 * with the view gone and the scale reset to zero.
 */
package live.bunch.overlay.ui.main

import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import live.bunch.overlay.R

class DropToHangUpView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Inflates with no parent, so the layout's root element must be this class or the cast
         * throws.
         */
        @SuppressLint("InflateParams")
        fun create(context: Context) = LayoutInflater.from(context)
            .inflate(R.layout.layout_drop_to_hangup, null) as DropToHangUpView

        /**
         * Reads the width and height from dimension resources in pixels, so a size is available
         * before any instance is inflated.
         */
        fun getSize(context: Context) = Size(
            context.resources.getDimensionPixelSize(R.dimen.drop_to_hangup_width),
            context.resources.getDimensionPixelSize(R.dimen.drop_to_hangup_height)
        )
    }

    private val backgroundView: ImageView by lazy { requireViewById<ImageView>(R.id.img_background) }

    private val dropPointView: ImageView by lazy { requireViewById<ImageView>(R.id.img_drop_point) }

    private val colorWhite = Color.parseColor("#FFFFFF")
    private val colorBgBlack = Color.parseColor("#B2000000")

    private val colorBgRed = Color.parseColor("#99670000")
    private val colorRed = Color.parseColor("#FF0000")

    private val argbEvaluator = ArgbEvaluator()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        backgroundView.alpha = 0F

        dropPointView.alpha = 0F
        dropPointView.translationY = 100F

        dropPointScale = 0F
    }

    /**
     * Centre of the drop-point image's global visible rectangle; the offset point is filled in but
     * not used.
     */
    val dropPoint: Point
        get() {
            val r = Rect()
            val p = Point()
            dropPointView.getGlobalVisibleRect(r, p)
            return Point(r.centerX(), r.centerY())
        }

    fun show() = showWithEndAction()

    fun hide() = hideWithEndAction()

    /**
     * Only the drop-point animation carries the end action; both run 300 ms, so they finish
     * together.
     */
    fun showWithEndAction(action: (() -> Unit)? = null) {
        visibility = View.VISIBLE
        backgroundView
            .animate()
            .setDuration(300)
            .alpha(1F)
        dropPointView
            .animate()
            .setDuration(300)
            .alpha(1F)
            .translationY(0F)
            .withEndAction(action?.let { Runnable(it) })
    }

    /**
     * The end action hides the view and resets the scale before the caller's action runs, so that
     * action sees the reset state.
     */
    fun hideWithEndAction(action: (() -> Unit)? = null) {
        backgroundView
            .animate()
            .setDuration(300)
            .alpha(0F)
        dropPointView
            .animate()
            .setDuration(300)
            .alpha(0F)
            .translationY(100F)
            .withEndAction {
                visibility = View.GONE
                dropPointScale = 0F
                action?.invoke()
            }
    }

    /**
     * Read back from `scaleX`, so it matches the last value set here. Setting 0.5 scales the point
     * to 1.5 and puts both tints halfway between their two colours.
     */
    var dropPointScale: Float
        get() = dropPointView.scaleX - 1F
        set(value) {
            dropPointView.scaleX = 1F + value
            dropPointView.scaleY = 1F + value

            dropPointView.setColorFilter(argbEvaluator.evaluate(value, colorWhite, colorRed) as Int)
            backgroundView.setColorFilter(
                argbEvaluator.evaluate(
                    value,
                    colorBgBlack,
                    colorBgRed
                ) as Int
            )
        }
}
