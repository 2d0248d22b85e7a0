/*
 * Inflates a notification row with an emoji badge and three text lines, filling them from XML
 * attributes and exposing the views for callers to change later. The emoji badge colour comes from
 * a colour string attribute. When measured, the row is forced to an exact width: the full width it
 * is offered, or half of it when the display is wider than it is tall.
 */
package live.bunch.palette.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import live.bunch.palette.R
import live.bunch.palette.databinding.ViewNotificationMultilineEmojiBinding

class MultilineNotificationEmojiLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding =
        ViewNotificationMultilineEmojiBinding.inflate(LayoutInflater.from(context), this)

    val emojiView: TextView = binding.emojiView
    val topTextView: TextView = binding.topTextView
    val middleTextView: TextView = binding.middleTextView
    val bottomTextView: TextView = binding.bottomTextView

    init {
        val a =
            context.obtainStyledAttributes(attributeSet, R.styleable.MultilineNotificationEmojiLayout)
        binding.emojiView.text = a.getString(R.styleable.MultilineNotificationEmojiLayout_emoji_text)
        // Unset attribute leaves the badge background as inflated; a string that Color.parseColor
        // does not understand throws, and the cast fails if the background is not a
        // GradientDrawable.
        a.getString(R.styleable.MultilineNotificationEmojiLayout_emoji_color)
            ?.let {
                // mutate() gives this view its own drawable state, so recolouring it does not
                // change other users of the same resource.
                with(emojiView.background.mutate() as GradientDrawable) {
                    setColor(ColorStateList.valueOf(Color.parseColor(it)))
                    emojiView.background = this
                }
            }
        topTextView.text = a.getString(R.styleable.MultilineNotificationEmojiLayout_top_message)
        middleTextView.text = a.getString(R.styleable.MultilineNotificationEmojiLayout_middle_message)
        bottomTextView.text = a.getString(R.styleable.MultilineNotificationEmojiLayout_bottom_message)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is always EXACTLY, e.g. an offered 1080 px becomes exactly 540 px when the display
        // is landscape; the height spec passes through unchanged.
        super.onMeasure(
            if (resources.displayMetrics.widthPixels > resources.displayMetrics.heightPixels) {
                // landscape: the layout takes half of the available width
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) / 2, MeasureSpec.EXACTLY)
            } else {
                // Portrait uses the full offered size as an exact width, even when the parent only
                // gave an upper bound.
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY)
            },
            heightMeasureSpec
        )
    }

}
