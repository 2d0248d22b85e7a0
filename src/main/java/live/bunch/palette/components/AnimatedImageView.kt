/*
 * Loops the image drawable's level from 0 to 10000 for as long as three conditions all hold:
 * animate is true, the view is visible in aggregate, and it has a window token. Each of these
 * inputs calls updateAnimation when it changes, and updateAnimation starts or cancels the single
 * animator. The duration comes from android:animationDuration, or 1000 ms if that attribute is
 * absent.
 */
package live.bunch.palette.components

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import live.bunch.palette.R

class AnimatedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : AppCompatImageView(
    context, attrs, defStyleAttr
) {

    private val animator: ObjectAnimator by lazy {
        // The animator calls setImageLevel through the "ImageLevel" property name, covering the
        // full drawable level range once per duration. The lazy animator is first created when
        // init sets animationDuration.
        ObjectAnimator.ofInt(this, "ImageLevel", 0, 10000).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    var animate: Boolean = false
        set(value) {
            if (field == value) {
                return
            }
            field = value
            updateAnimation()
        }

    /**
     * Mirrors onVisibilityAggregated and is never set from outside. The setter skips
     * updateAnimation when the value has not changed.
     */
    private var visible: Boolean = false
        set(value) {
            if (field == value) {
                return
            }
            field = value
            updateAnimation()
        }

    var animationDuration: Long
        get() = animator.duration
        set(value) {
            // Cancelling first means updateAnimation sees the animator as not started. It restarts
            // it with the new duration if animating is still wanted, and otherwise leaves it
            // cancelled.
            animator.cancel()
            animator.duration = value
            updateAnimation()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AnimatedImageView).apply {
            animationDuration = getInt(R.styleable.AnimatedImageView_android_animationDuration, 1000).toLong()
            recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        updateAnimation()
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        visible = isVisible
    }

    private fun updateAnimation() {
        // Example: animate is true but the view is hidden, so shouldAnimate is false and the
        // animator stays stopped. When the view becomes visible, the visible setter calls this
        // again and the animator starts.
        val shouldAnimate = animate && visible && windowToken != null
        // Comparing with isStarted makes repeated calls no-ops, so the animator is never restarted
        // while it is already running.
        if (animator.isStarted == shouldAnimate) {
            return
        }
        if (shouldAnimate) {
            animator.start()
        } else {
            animator.cancel()
        }
    }
}
