/*
 * Builds a notification bar from an inflated layout with an icon, a message and an action button,
 * each filled from XML attributes at construction. The icon is hidden when no drawable is given.
 * The message and button are shown even when their text is null. onMeasure forces an exact width
 * before handing off to ConstraintLayout: half the offered width when the display is wider than it
 * is tall, otherwise the full width.
 */
package live.bunch.palette.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import live.bunch.palette.R
import live.bunch.palette.databinding.ViewNotificationTopBinding

class TopNotificationLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewNotificationTopBinding

    val iconImageView: ImageView
    val messageTextView: TextView
    val actionButton: AppCompatButton

    init {
        binding = ViewNotificationTopBinding.inflate(LayoutInflater.from(context), this)

        iconImageView = binding.iconImageView
        messageTextView = binding.messageTextView
        actionButton = binding.actionButton

        context.obtainStyledAttributes(attrs, R.styleable.TopNotificationLayout).also {
            iconImageView.setImageDrawable(it.getDrawable(R.styleable.TopNotificationLayout_icon))
            // The drawable is checked after it has been set, so a missing icon attribute, which
            // yields null, hides the icon view.
            iconImageView.visibility = if (iconImageView.drawable == null) GONE else VISIBLE
            messageTextView.text = it.getString(R.styleable.TopNotificationLayout_message)
            // A missing attribute leaves the button with null text, but its visibility is not
            // changed here.
            actionButton.text = it.getString(R.styleable.TopNotificationLayout_actionButtonText)

            it.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Landscape is judged from the display metrics, not from this view's own size, and the
        // incoming width mode is dropped in favour of EXACTLY. For example, a 2400x1080 display
        // and a width spec of 2400 give an exact width of 1200. The height spec is passed through
        // unchanged.
        super.onMeasure(
            if (resources.displayMetrics.widthPixels > resources.displayMetrics.heightPixels) {
                // Landscape, half of width
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) / 2, MeasureSpec.EXACTLY)
            } else {
                // Portrait, full width
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY)
            }, heightMeasureSpec)
    }
}
