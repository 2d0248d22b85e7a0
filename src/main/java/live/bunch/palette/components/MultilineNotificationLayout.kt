/*
 * Inflates a notification row with an optional icon area and three text lines, filling them from
 * XML attributes and exposing the views for callers to change later. If an icon attribute is set,
 * it is placed as a centre-cropped image inside the profile pictures group; otherwise the group is
 * hidden. When measured, the row is forced to an exact width: the full width it is offered, or
 * half of it when the display is wider than it is tall.
 */
package live.bunch.palette.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import live.bunch.palette.R
import live.bunch.palette.databinding.ViewNotificationMultilineBinding

class MultilineNotificationLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding =
        ViewNotificationMultilineBinding.inflate(LayoutInflater.from(context), this)

    val profilePicturesGroupLayout: ProfilePicturesGroupLayout = binding.profilePicturesContainer
    val topTextView: TextView = binding.topTextView
    val middleTextView: TextView = binding.middleTextView
    val bottomTextView: TextView = binding.bottomTextView

    init {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.MultilineNotificationLayout)
        val iconDrawable = a.getDrawable(R.styleable.MultilineNotificationLayout_icon)
        // GONE rather than INVISIBLE, so an absent icon takes no space in the layout.
        profilePicturesGroupLayout.visibility = if (iconDrawable == null) GONE else VISIBLE
        if (iconDrawable != null) {
            // Only one image is added, at wrap-content size, and only during construction.
            profilePicturesGroupLayout.addView(
                BackgroundClipImageView(context).apply {
                    setImageDrawable(iconDrawable)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // An unset message attribute gives null, which leaves that TextView empty.
        topTextView.text = a.getString(R.styleable.MultilineNotificationLayout_top_message)
        middleTextView.text = a.getString(R.styleable.MultilineNotificationLayout_middle_message)
        bottomTextView.text = a.getString(R.styleable.MultilineNotificationLayout_bottom_message)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is always EXACTLY, e.g. an offered 720 px becomes exactly 360 px on a landscape
        // display; the height spec passes through unchanged.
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
