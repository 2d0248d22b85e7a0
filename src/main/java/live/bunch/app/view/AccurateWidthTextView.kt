package live.bunch.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

/**
 * A TextView whose width hugs its text: when the text wraps, a plain TextView keeps the full
 * available width; this one narrows to its widest line.
 */
class AccurateWidthTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = layout ?: return
        if (layout.lineCount < 2 || View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) return
        val widestLine = (0 until layout.lineCount).maxOf { layout.getLineWidth(it) }
        val width = ceil(widestLine).toInt() + compoundPaddingLeft + compoundPaddingRight
        if (width < measuredWidth) {
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), heightMeasureSpec)
        }
    }
}
