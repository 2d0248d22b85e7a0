/*
 * Measures the frame so that, when its layout height is wrap_content, the height is the measured
 * width divided by aspectRatio. Any other height spec is passed through unchanged. Changing
 * aspectRatio triggers a new layout.
 */
package live.bunch.palette.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import live.bunch.palette.R

class AspectRatioFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var aspectRatio: Float = 16f / 9f
        set(value) {
            if (field == value) {
                return
            }
            field = value
            requestLayout()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AspectRatioFrameLayout).apply {
            // If the attribute is absent, the ratio becomes 1 (a square), replacing the 16:9
            // initializer.
            aspectRatio = getFloat(R.styleable.AspectRatioFrameLayout_aspectRatio, 1F)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // Example: width 1080 with ratio 16/9 gives 1080 / 1.777… = 607.5, which toInt
                // truncates to an exact height of 607.
                MeasureSpec.makeMeasureSpec(
                    (MeasureSpec.getSize(widthMeasureSpec) / aspectRatio).toInt(),
                    MeasureSpec.EXACTLY
                )
            } else {
                heightMeasureSpec
            }
        )
    }
}
