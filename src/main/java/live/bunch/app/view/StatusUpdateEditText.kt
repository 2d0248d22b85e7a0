/*
 * An edit text that takes plain text and asks the keyboard not to offer suggestions.
 */
package live.bunch.app.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class StatusUpdateEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {
    init {
        // The raw input type only changes what the keyboard is told, not how the view shows text.
        setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
    }
}
