/*
 * Compound row view that inflates its binding into itself and sets it up once from XML attributes:
 * icon, title, an optional icon tint and toggle visibility. The binding is public, so callers
 * reach the child views directly after construction.
 */
package live.bunch.palette

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import androidx.core.view.isVisible
import live.bunch.palette.databinding.ViewOptionCellBinding

class OptionCell
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.Theme_Bunch_CardElevated,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    val binding: ViewOptionCellBinding = ViewOptionCellBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Lets child views draw past this layout's bounds and padding.
        clipChildren = false
        clipToPadding = false

        context.obtainStyledAttributes(attrs, R.styleable.OptionCell).use { attributes ->
            val icon = attributes.getDrawable(R.styleable.OptionCell_icon)
            val titleContent = attributes.getString(R.styleable.OptionCell_title)
            // Tint stays null when the attribute is absent, so the icon's tint list is cleared
            // below and the drawable keeps its own colors.
            val iconTint = if (attributes.hasValue(R.styleable.OptionCell_cellIconTint)) {
                attributes.getColor(R.styleable.OptionCell_cellIconTint, ContextCompat.getColor(context, R.color.transparent_white))
            } else {
                null
            }
            // The toggle stays hidden unless the attribute is set to true.
            val isToggleVisible = attributes.getBoolean(R.styleable.OptionCell_toggleVisible, false)

            binding.toggle.isVisible = isToggleVisible

            binding.cellIcon.setImageDrawable(icon)
            binding.cellIcon.imageTintList = iconTint?.let { ColorStateList.valueOf(it) }
            binding.cellTitle.text = titleContent
        }
    }
}
