/*
 * A one-digit numeric box meant to be chained with sibling boxes, each holding a single character
 * while focus moves along. When the text grows past one character, the box keeps the first
 * character and hands the rest to the next EditText to its right. That box repeats the process in
 * its own onTextChanged, so a pasted "1234" spreads across four boxes. A digit key on a filled box
 * clears it first, and delete on an empty box moves focus left.
 */
package live.bunch.palette.components

import android.content.Context
import android.graphics.Rect
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import kotlin.text.drop
import kotlin.text.take

class BunchSingleInputEditText
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        this.inputType = InputType.TYPE_CLASS_NUMBER
        this.maxLines = 1
        this.maxEms = 1
        this.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        this.imeOptions = EditorInfo.IME_ACTION_SEND
        this.isEnabled = true
        this.isFocusable = true
        this.isFocusableInTouchMode = true
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(text, start, before, count)
        text ?: return
        // Keeps the cursor after the text.
        this.setSelection(text.length)

        if(text.isEmpty()) return

        if (text.length > 1) {
            // This re-enters onTextChanged with one character, which already moves focus right.
            // The outer call then finds the same neighbour and passes it the remainder.
            setText(text.take(1))
        }
        // When no EditText lies to the right, the last box stops here and keeps only its first
        // character.
        val currentEditText = this.focusSearch(View.FOCUS_RIGHT) as? EditText ?: return

        currentEditText.requestFocus()
        if (text.length > 1) {
            currentEditText.setText(text.drop(1))
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // Places the cursor after the single character whenever focus changes.
        if (text?.toString()?.isNotEmpty()!!) {
            this.setSelection(1)
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {

        if (event?.action == KeyEvent.ACTION_DOWN) {
            val keyCode: Int = event.keyCode
            // Delete on an empty box moves focus left; on a filled box the key just passes to
            // super, which deletes the digit in place.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                focusLeft()
            } else if (keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9) {
                // Clearing before super handles the key makes the typed digit replace the old one
                // instead of appending to it.
                if (!text.isNullOrEmpty()) {
                    this.setText("")
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    private fun focusLeft() {
        if (text.isNullOrEmpty()) {
            focusSearch(View.FOCUS_LEFT)?.requestFocus()
        }
    }
}
