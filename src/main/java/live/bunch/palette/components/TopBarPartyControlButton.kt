/*
 * Shows one of three drawables in an image view according to its state, with the drawables and the
 * initial state read from XML attributes. Assigning state swaps the displayed image at once.
 * Reassigning a drawable property later does not refresh the current image until state is set
 * again. The image is clipped to the shape of the view's background.
 */
package live.bunch.palette.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import live.bunch.palette.R

class TopBarPartyControlButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0) : AppCompatImageView(context, attrs, defStyleAttr) {
    var state: State = State.ENABLED
        set(value) {
            // The when statement covers every enum value, so each state shows its own drawable
            // property, which may be null.
            field = value
            when (value) {
                State.ENABLED -> setImageDrawable(enabledIconDrawable)
                State.DISABLED -> setImageDrawable(disabledIconDrawable)
                State.NEEDS_PERMISSIONS -> setImageDrawable(needsPermissionsDrawable)
            }
        }
    /**
     * Changing this or the next two properties has no visible effect until state is assigned
     * again.
     */
    var enabledIconDrawable: Drawable? = null
    var disabledIconDrawable: Drawable? = null
    var needsPermissionsDrawable: Drawable? = null

    init {
        clipToOutline = true // Clip the image to the background's shape
        // With the BACKGROUND provider the clip outline follows the background drawable's shape,
        // so the view needs a background for clipping to take effect.
        outlineProvider = ViewOutlineProvider.BACKGROUND

        context.obtainStyledAttributes(attrs, R.styleable.TopBarPartyControlButton).also {
            // The drawables are read before state is assigned so that the state setter finds them
            // already set.
            enabledIconDrawable = it.getDrawable(R.styleable.TopBarPartyControlButton_partyButtonEnabled)
            disabledIconDrawable = it.getDrawable(R.styleable.TopBarPartyControlButton_partyButtonDisabled)
            needsPermissionsDrawable = it.getDrawable(R.styleable.TopBarPartyControlButton_partyButtonDisabled)
            // The controlState integers 0, 1 and 2 map to the enum in declaration order, and a
            // missing attribute defaults to 0, which is ENABLED. Any other value throws during
            // construction, so inflation fails.
            state = when (it.getInt(R.styleable.TopBarPartyControlButton_controlState, 0)) {
                0 -> State.ENABLED
                1 -> State.DISABLED
                2 -> State.NEEDS_PERMISSIONS
                else -> throw IllegalArgumentException("Unexpected state enum value: ${it.getInt(R.styleable.TopBarPartyControlButton_controlState, 0)}")
            }

            it.recycle()
        }
    }

    enum class State {
        ENABLED,
        DISABLED,
        NEEDS_PERMISSIONS
    }
}
