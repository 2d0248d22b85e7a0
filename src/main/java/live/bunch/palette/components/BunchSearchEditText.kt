/*
 * A search field that centres its hint and text while idle, and left-aligns them when it is
 * focused or holds text. When it is focused but empty it shows a secondary hint instead. Its start
 * and end compound drawables are tinted from the text state: the end drawable shows only while
 * there is text, and a release over it clears the text. Focus changes go out through onFocus, and
 * losing focus hides the soft keyboard. setDefaultValues captures the XML hint and hint colour as
 * the originals that focus loss restores.
 */
package live.bunch.palette.components

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import live.bunch.palette.R

class BunchSearchEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /**
     * Called on every focus change after the base handling; BunchSearchLayout uses it to show or
     * hide its cancel label.
     */
    var onFocus: ((hasFocus: Boolean) -> Unit)? = null

    /**
     * Transparent, used to hide the end drawable while the field is empty.
     */
    private var defaultColor = ContextCompat.getColor(context, android.R.color.transparent)
    var secondaryHint = ""
    var originalHint: String? = null
    var originalHintColor = defaultColor

    /**
     * BunchSearchLayout uses this as the label for its cancel action; it is empty when the
     * attribute is not set.
     */
    var cancelText: String = ""

    init {
        // BunchSearchLayout connects this view by id in a ConstraintSet, so an id is generated
        // when none is given.
        if (id == View.NO_ID) {
            id = ViewCompat.generateViewId()
        }

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.BunchSearchEditText)
        secondaryHint = typedArray.getString(R.styleable.BunchSearchEditText_secondary_hint) ?: ""
        cancelText = typedArray.getString(R.styleable.BunchSearchEditText_cancel_text) ?: ""
        typedArray.recycle()

        // Runs after the attributes are read, so the XML hint is captured before onFocusChanged
        // starts replacing it.
        setDefaultValues()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        onFocus?.invoke(focused)

        // Example: losing focus with "abc" typed keeps START|CENTER_VERTICAL, while losing focus
        // with empty text centres the field.
        val gravity = when {
            focused -> Gravity.START or Gravity.CENTER_VERTICAL
            text!!.isNotEmpty() -> Gravity.START or Gravity.CENTER_VERTICAL
            else -> Gravity.CENTER
        }
        setGravity(gravity)


        // The secondary hint is chosen only at focus time; once the user types, the text simply
        // covers it.
        val hint = when {
            focused && text!!.isEmpty() -> this.secondaryHint
            else -> originalHint
        }
        setHint(hint)

        // Because focus loss hides the keyboard, the cancel action in BunchSearchLayout, which
        // clears focus, also dismisses it.
        if (!focused) {
            val imm =
                this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(this.windowToken, 0)
        }

    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        // With text, the start drawable takes the text colour and the end drawable the hint
        // colour. With no text, the start drawable returns to the hint colour and the end drawable
        // turns transparent, hiding the clear icon.
        val endTint = when {
            !text.isNullOrEmpty() -> this.currentTextColor
            else -> this.originalHintColor
        }

        val startTint = when {
            !text.isNullOrEmpty() -> this.originalHintColor
            else -> this.defaultColor
        }
        setDrawableStartTint(endTint)
        setDrawableEndTint(startTint)
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            // Index 2 of the relative drawables is the end drawable; a release whose X falls
            // within its width of the right edge counts as a tap on it and clears the text.
            val endDrawable = this.compoundDrawablesRelative[2]
            if (it.action == MotionEvent.ACTION_UP && endDrawable != null && it.x >= (this.width - endDrawable.bounds.width())) {
                this.setText("")
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    private fun setDefaultValues() {
        // Stored as a non-null string, so restoring it on focus loss never sets a null hint from
        // this path.
        this.originalHint = this.hint?.toString().orEmpty()
        this.originalHintColor = this.currentHintTextColor

        setDrawableStartTint(originalHintColor)
        setDrawableEndTint(defaultColor)
    }

    /**
     * Index 0 of compoundDrawablesRelative is the start drawable; getOrNull and ?. make this a
     * no-op when it is absent.
     */
    private fun setDrawableStartTint(@ColorInt tint: Int) {
        this.compoundDrawablesRelative.getOrNull(0)?.setTint(tint)
    }

    private fun setDrawableEndTint(@ColorInt tint: Int) {
        this.compoundDrawablesRelative.getOrNull(2)?.setTint(tint)
    }
}
