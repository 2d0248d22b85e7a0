/*
 * Builds one tab bar item from an inflated layout that holds an icon and a badge. The icon
 * drawable and badge text come from XML attributes at construction. Callers then change the badge
 * only through badgeText and badgeTint, whose setters push each value straight into the badge
 * views. In init the badge background is replaced with a mutated copy, so tinting one item does
 * not change the drawable that other items share.
 */
package live.bunch.palette.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import live.bunch.palette.R
import live.bunch.palette.databinding.ViewRoundedTabBarItemBinding

class RoundedTabBarItem @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0, defStyleRes: Int=R.style.Theme_Bunch_RoundedTabBar_Item) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: ViewRoundedTabBarItemBinding
    /**
     * This is lazy so that it is first resolved after init has swapped in the mutated background,
     * which means the tint goes to this item's own copy. The background must be a LayerDrawable
     * that contains the badge_color_layer layer, or the cast fails.
     */
    private val tintableBadgeLayer: Drawable by lazy { (badge.background as LayerDrawable).findDrawableByLayerId(R.id.badge_color_layer) }
    private val badge: FrameLayout
    private val badgeTextView: TextView
    val iconImageView: ImageView

    /**
     * Null hides the whole badge. A blank string such as "" keeps the badge visible as a plain dot
     * but hides its text, and "3" shows both the badge and its text.
     */
    var badgeText: String? = null
        set(value) {
            field = value
            badgeTextView.text = value
            badgeTextView.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
            badge.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    @ColorInt
    var badgeTint: Int = Color.RED
        set(value) {
            field = value
            // The tint is applied only when this property is assigned, so the default value is
            // never pushed into the layer by itself.
            tintableBadgeLayer.setTint(value)
        }

    init {
        binding = ViewRoundedTabBarItemBinding.inflate(LayoutInflater.from(context), this)
        badge = binding.badge
        iconImageView = binding.iconImageView
        badgeTextView = binding.badgeTextView

        context.obtainStyledAttributes(attrs, R.styleable.RoundedTabBarItem).run {
            iconImageView.setImageDrawable(getDrawable(R.styleable.RoundedTabBarItem_android_src))
            // This goes through the badgeText setter, so visibility is applied right away, and a
            // missing attribute gives null, which hides the badge.
            badgeText = getString(R.styleable.RoundedTabBarItem_badgeCount)
            // Make sure that we can tint each view's badge
            badge.background = badge.background.constantState!!.newDrawable().mutate()

            recycle()
        }
    }
}
