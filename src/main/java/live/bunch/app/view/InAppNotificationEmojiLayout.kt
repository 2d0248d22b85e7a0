/*
 * Inflates a notification card with a title, emoji icon, message and action button. Their texts,
 * and whether the selectable container is clickable, come from XML attributes. In landscape the
 * card measures itself at half the offered width.
 */
package live.bunch.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.ViewNotificationEmojiLayoutBinding

class InAppNotificationEmojiLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewNotificationEmojiLayoutBinding
        .inflate(LayoutInflater.from(context), this)

    val titleTextView: TextView = binding.titleTextView
    val iconTextView: TextView = binding.iconTextView
    val messageTextView: TextView = binding.messageTextView
    val actionButton: AppCompatButton = binding.actionButton
    val selectableContainer: ConstraintLayout = binding.selectableContainer

    init {
        val styledAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.InAppNotificationEmojiLayout)

        // Attributes are read by index into the styleable array. The recycle call sits in finally
        // so the typed array is returned even if a read throws.
        try {
            iconTextView.text = styledAttrs.getText(1)
            messageTextView.text =
                styledAttrs.getString(3)
            actionButton.text = styledAttrs.getString(0)
            titleTextView.text = styledAttrs.getString(4)
            selectableContainer.isClickable =
                styledAttrs.getBoolean(2, false)
            // Focusability follows clickability, so a container that is not clickable is not
            // focusable either.
            selectableContainer.isFocusable = selectableContainer.isClickable
        } finally {
            styledAttrs.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A display wider than it is tall counts as landscape. For example, an offered width of
        // 2400 becomes EXACTLY 1200. Otherwise the full offered size is forced to EXACTLY,
        // whatever the incoming mode.
        val newWidthMeasureSpec =
            if (resources.displayMetrics.widthPixels > resources.displayMetrics.heightPixels) {
                MeasureSpec.getSize(widthMeasureSpec)
                    .let { width -> MeasureSpec.makeMeasureSpec(width / 2, MeasureSpec.EXACTLY) }
            } else {
                MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec),
                    MeasureSpec.EXACTLY
                )
            }

        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec)
    }
}
