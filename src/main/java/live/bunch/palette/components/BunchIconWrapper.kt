/*
 * A ConstraintLayout that inflates a ShapeableImageView and sets its drawable from the icon styled
 * attribute. The image view is exposed as icon for later changes.
 */
package live.bunch.palette.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.imageview.ShapeableImageView

import live.bunch.palette.R
import live.bunch.palette.databinding.ViewBunchIconWrapperBinding

class BunchIconWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBunchIconWrapperBinding.inflate(LayoutInflater.from(context), this)

    val icon: ShapeableImageView = binding.iconImageView

    init {
        // Turning off child and padding clipping lets the icon draw beyond this layout's bounds
        // and padding.
        clipChildren = false
        clipToPadding = false

        context.obtainStyledAttributes(attrs, R.styleable.BunchIconWrapper).apply {
            icon.setImageDrawable(getDrawable(R.styleable.BunchIconWrapper_icon))
            recycle()
        }
    }
}
