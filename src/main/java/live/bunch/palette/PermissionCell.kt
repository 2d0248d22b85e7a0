/*
 * Clickable, focusable card row that shows an icon, title and description from XML attributes,
 * plus a checkbox image that follows a three-value permission state. Assigning permissionState
 * swaps the checkbox drawable at once, and the init block applies the XML state through that same
 * setter, so the image matches from the start.
 */
package live.bunch.palette

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.use
import live.bunch.palette.databinding.ViewPermissionCellBinding

class PermissionCell
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.Theme_Bunch_CardElevated
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = ViewPermissionCellBinding.inflate(LayoutInflater.from(context), this)

    // The initializer stores UNKNOWN without running the setter, so the checkbox only gets its
    // drawable when the init block assigns the state.
    var permissionState: PermissionState = PermissionState.UNKNOWN
        set(value) {
            field = value
            binding.checkbox.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    when (value) {
                        PermissionState.GRANTED -> R.drawable.ic_bunch_circle_selected
                        PermissionState.DENIED -> R.drawable.ic_bunch_circle_error
                        PermissionState.UNKNOWN -> R.drawable.ic_bunch_circle_deselected
                    }
                )
            )
        }

    init {
        isClickable = true
        isFocusable = true

        context.obtainStyledAttributes(attrs, R.styleable.PermissionCell).use { attributes ->
            binding.cellIcon.setImageDrawable(attributes.getDrawable(R.styleable.PermissionCell_icon))
            binding.cellTitle.text = attributes.getString(R.styleable.PermissionCell_title)
            binding.cellDescription.text = attributes.getString(R.styleable.PermissionCell_description)
            // Maps the XML integer to the enum: 0 or a missing attribute gives UNKNOWN, 1 gives
            // DENIED and 2 gives GRANTED, while any other number throws during inflation.
            permissionState = when (attributes.getInt(R.styleable.PermissionCell_permissionState, 0)) {
                0 -> PermissionState.UNKNOWN
                1 -> PermissionState.DENIED
                2 -> PermissionState.GRANTED
                else -> throw IllegalArgumentException()
            }
        }
    }

    enum class PermissionState {
        UNKNOWN,
        DENIED,
        GRANTED
    }
}
