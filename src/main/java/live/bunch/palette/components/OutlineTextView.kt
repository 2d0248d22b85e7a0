/*
 * A TextView that keeps its text passed through outlined() with a stroke colour, a stroke width
 * and an extra bottom stroke width read from XML. Each of the three property setters and every
 * setText call re-apply this, so the text on screen always follows the latest values.
 */
package live.bunch.palette.components

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import live.bunch.palette.R

class OutlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var strokeWidth = 0F
        set(value) {
            field = value
            updateText()
        }

    @ColorInt
    private var strokeColor = 0
        set(value) {
            field = value
            updateText()
        }

    private var bottomStrokeWidthExtra = 0F
        set(value) {
            field = value
            updateText()
        }

    // Text as last given to setText, before outlined() was applied; first set during the
    // superclass constructor, so it has no initializer that would reset it afterwards.
    private lateinit var plainText: CharSequence

    init {
        context.obtainStyledAttributes(attrs, R.styleable.OutlineTextView).apply {
            strokeColor = getColor(R.styleable.OutlineTextView_strokeColor, 0)
            strokeWidth = getDimension(R.styleable.OutlineTextView_strokeWidth, 0F)
            bottomStrokeWidthExtra = getDimension(R.styleable.OutlineTextView_bottomStrokeWidthExtra, 0F)
            recycle()
        }

        // Assigns the text inflated from XML through the overridden setText, so it is outlined
        // with the attributes read just above.
        text = plainText
    }

    private fun updateText() {
        // Calls super.setText rather than the override; otherwise updateText and setText would
        // call each other without end.
        super.setText(
            plainText.outlined(
                strokeColor,
                strokeWidth,
                bottomStrokeWidthExtra
            ),
            TextView.BufferType.SPANNABLE
        )
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        plainText = text ?: ""
        super.setText(text, type)
        updateText()
    }
}
