/*
 * Inflates a profile image view into this frame and sets its drawable from android:src. The image
 * view is public so callers can change the picture later.
 */
package live.bunch.palette.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import live.bunch.palette.R
import live.bunch.palette.databinding.ViewRoundedTabBarProfileItemBinding

class RoundedTabBarProfileItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.Theme_Bunch_RoundedTabBar_ProfileItem
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewRoundedTabBarProfileItemBinding.inflate(LayoutInflater.from(context), this)
    val imageView: BackgroundClipImageView = binding.profileImageView

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RoundedTabBarProfileItem).apply {
            // getDrawable returns null when android:src is absent, which leaves the image view
            // without a drawable.
            imageView.setImageDrawable(getDrawable(R.styleable.RoundedTabBarProfileItem_android_src))
            recycle()
        }
    }
}
