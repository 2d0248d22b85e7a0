/*
 * Lays out a vertical dialog body with a title, a message and two buttons, inflated into this
 * LinearLayout and filled from the standard android dialog attributes. The four child views are
 * public, so callers can change their text or attach click listeners after construction. The title
 * and each button are hidden when their attribute is absent. The message view stays visible even
 * when its text is null.
 */
package live.bunch.palette.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import live.bunch.palette.R
import live.bunch.palette.databinding.ViewSystemDialogBinding

class SystemDialogLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0, defStyleRes: Int=R.style.Theme_Bunch_SystemDialog) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: ViewSystemDialogBinding

    val titleTextView: TextView
    val messageTextView: TextView
    val positiveButton: MaterialButton
    val negativeButton: MaterialButton

    init {
        // The orientation is set before inflating so that the inflated children stack top to
        // bottom.
        orientation = VERTICAL
        // Passing this as the parent attaches the inflated views directly under this layout.
        binding = ViewSystemDialogBinding.inflate(LayoutInflater.from(context), this)

        titleTextView = binding.titleTextView
        messageTextView = binding.messageTextView
        positiveButton = binding.positiveButton
        negativeButton = binding.negativeButton

        context.obtainStyledAttributes(attrs, R.styleable.SystemDialogLayout).also {
            // getString returns null when the attribute is unset, and that makes the view GONE. An
            // empty string still counts as present and stays VISIBLE.
            titleTextView.text = it.getString(R.styleable.SystemDialogLayout_android_dialogTitle).also { title ->
                titleTextView.visibility = if (title == null) GONE else VISIBLE
            }

            messageTextView.text = it.getString(R.styleable.SystemDialogLayout_android_dialogMessage)

            positiveButton.text = it.getString(R.styleable.SystemDialogLayout_android_positiveButtonText).also { title ->
                positiveButton.visibility = if (title == null) GONE else VISIBLE
            }

            negativeButton.text = it.getString(R.styleable.SystemDialogLayout_android_negativeButtonText).also { title ->
                negativeButton.visibility = if (title == null) GONE else VISIBLE
            }

            // recycle comes last because the TypedArray must not be read after it.
            it.recycle()
        }
    }
}
