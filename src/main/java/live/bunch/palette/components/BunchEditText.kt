/*
 * An EditText that hides its hint while focused and restores it on blur, and reports focus and
 * enabled state through optional callbacks. The hint present at construction is saved as
 * defaultHint so onFocusChanged can put it back. drawableStateChanged invokes onEnabled on each
 * drawable-state refresh.
 */
package live.bunch.palette.components

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

class BunchEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    var onFocus: ((isFocused: Boolean) -> Unit)? = null
        set(value) {
            field = value
        }
    var onEnabled: ((isEnabled: Boolean) -> Unit)? = null
        set(value) {
            field = value
        }

    private val stateDisabledAttribute = intArrayOf(
        -android.R.attr.state_enabled
    )

    private var defaultColor = (ContextCompat.getColor(context, android.R.color.transparent))

    /**
     * This is resolved once at construction from the disabled state of the text colors, falling
     * back to transparent.
     */
    val colorDisabled = textColors.getColorForState(stateDisabledAttribute, defaultColor)
    var defaultHint: String? = null

    init {
        if (id == View.NO_ID) {
            id = ViewCompat.generateViewId()
        }

        onEnabled?.invoke(isEnabled)
        setHintTextColor(if (isEnabled) currentHintTextColor else colorDisabled)

        setDefaultValues()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        onFocus?.invoke(focused)

        // For example, a hint of "Email" becomes empty while the field is focused and returns when
        // focus leaves.
        hint = if (focused) "" else defaultHint

        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    private fun setDefaultValues() {
        defaultHint = hint?.toString() ?: ""
    }

    override fun drawableStateChanged() {
        onEnabled?.invoke(isEnabled)

        super.drawableStateChanged()
    }
}
