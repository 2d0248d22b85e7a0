package live.bunch.palette.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import live.bunch.palette.databinding.ViewRoundedTabBarHeroItemBinding

/**
 * The centre tab of the rounded tab bar: an animated icon with a close badge. An ICON is a small
 * bundled drawable shown whole with padding; an ILLUSTRATION is a picture that fills the item.
 */
class RoundedTabBarHeroItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class IconType { ICON, ILLUSTRATION }

    private val binding = ViewRoundedTabBarHeroItemBinding.inflate(LayoutInflater.from(context), this)
    val iconImageView: AnimatedImageView = binding.iconImageView
    val closeIconImageView: ImageView = binding.closeIconImageView

    fun setIconType(type: IconType?) {
        val padding = if (type == IconType.ICON) resources.displayMetrics.density.times(ICON_PADDING_DP).toInt() else 0
        iconImageView.setPadding(padding, padding, padding, padding)
        iconImageView.scaleType = if (type == IconType.ILLUSTRATION) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
    }

    private companion object {
        const val ICON_PADDING_DP = 8f
    }
}
