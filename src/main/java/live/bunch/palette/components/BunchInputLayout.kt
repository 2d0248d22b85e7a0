/*
 * Wraps a BunchEditText child in a floating-hint frame with an error state. When the edit text is
 * added, it is constrained into the inflated container and given text, focus and enabled callbacks
 * that rerun the layout logic. While the field is unfocused and empty, the hint is hidden and
 * centred on the middle guideline; otherwise it shrinks to a small label above the text, or at the
 * top for multiline fields. The error flag swaps the hint text for the error message, recolours
 * it, shows the error icon and adds a state_error drawable state. Colours and the message are
 * plain fields that are read whenever these visuals are reapplied.
 */
package live.bunch.palette.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import live.bunch.palette.R
import live.bunch.palette.databinding.ViewEditTextBunchBinding

class BunchInputLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the binding's views to this layout during
     * construction, so they exist before any child declared in XML reaches addView.
     */
    val binding = ViewEditTextBunchBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Extra drawable state that onCreateDrawableState merges in while stateError is true.
     */
    private val stateErrorAttribute = intArrayOf(R.attr.state_error)
    /**
     * Nothing here assigns it, so it stays 0; it is the gap between the edit text's end and the
     * error icon.
     */
    private var defaultMargin = 0
    private val largeMargin = resources.getDimensionPixelSize(R.dimen.spacing_l)
    private val smallMargin = resources.getDimensionPixelSize(R.dimen.spacing_s)
    private val xxSmallMargin = resources.getDimensionPixelSize(R.dimen.spacing_xxs)
    private val smallFontSize = resources.getDimension(R.dimen.font_size_s)
    /**
     * Transparent fallback for colorHint and colorError when no edit text or attribute supplies a
     * colour.
     */
    private var defaultColor = ContextCompat.getColor(context, android.R.color.transparent)
    /**
     * Overwritten from the edit text's currentHintTextColor on every
     * configBunchInputLayoutComponents call, so a value from setColorHint lasts only until the
     * next text change or child add.
     */
    private var colorHint = defaultColor
    private var stateError: Boolean = false
    private var editText: BunchEditText? = null
    private var errorIconDrawable: Drawable? = null
    private var colorError = defaultColor
    private var errorMessage: String? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(
        context,
        attrs,
        0
    )

    /**
     * Runs after the property initializers above, so binding already exists. No edit text is
     * attached yet, so the error calls here treat the field as enabled and defaultHint as null.
     * setStateError colours the hint with whatever colorError holds at that moment, which is still
     * the transparent default.
     */
    init {
        isClickable = false
        val typedAttr: TypedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.Bunch)
        setStateError(
            typedAttr.getBoolean(R.styleable.Bunch_state_error, false)
        )
        setErrorIconDrawable(
            typedAttr.getDrawable(R.styleable.Bunch_drawable_error_icon)
        )
        colorError =
            typedAttr.getColor(R.styleable.Bunch_color_error, defaultColor)
        // A missing attribute becomes an empty string, and setErrorMessage immediately rewrites
        // the hint text for the current error state.
        setErrorMessage(typedAttr.getString(R.styleable.Bunch_error_message) ?: "")
        typedAttr.recycle()
    }

    /**
     * Only a BunchEditText child is intercepted; every other child is added unchanged. If several
     * BunchEditText children are added, the stored reference points to the last one.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is BunchEditText) {
            setEditText(child)
            val constraintSet = ConstraintSet()
            // MATCH_CONSTRAINT (0) lets the start and end constraints decide the width; with null
            // params the width is left untouched.
            params?.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            super.addView(child, index, params)
            // Cloned after super.addView so that the set includes the new child.
            constraintSet.clone(this)
            constraintEditTextWithParent(constraintSet, child)
            constraintSet.applyTo(this)
            // Places the hint and error visuals for the child's current text, focus and enabled
            // state.
            configBunchInputLayoutComponents()

            child.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Each edit reruns the full configuration, which recomputes the hint layout
                    // and reassigns the focus, enabled and container click callbacks.
                    configBunchInputLayoutComponents()
                }
            })
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Attached to the error icon alone; it runs whenever the icon is clicked, whatever the error
     * state.
     */
    fun setErrorClickListener(listener: () -> Unit) {
        binding.errorIcon.setOnClickListener { listener() }
    }

    /**
     * Called through refreshDrawableState, which onErrorEnabled triggers after each error change,
     * so backgrounds with a state_error selector follow stateError.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // one extra slot for the custom error state
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (stateError) mergeDrawableStates(drawableState, stateErrorAttribute)

        return drawableState
    }

    private fun setEditText(editText: BunchEditText) {
        this.editText = editText
    }

    /**
     * TextUtils.isEmpty treats null as empty, so with no edit text attached the field counts as
     * empty.
     */
    private fun isEditTextEmpty() = TextUtils.isEmpty(editText?.text)

    private fun hasEditTextFocus() = editText?.hasFocus() ?: false

    /**
     * Defaults to enabled when no edit text is attached, which lets onErrorEnabled apply its
     * visuals during init.
     */
    private fun isEditTextEnabled() = editText?.isEnabled ?: true

    /**
     * Called once from addView and again after every text change. It reads the hint colour, picks
     * the expanded or minimized hint, reapplies the error visuals, then switches to disabled
     * styling if the field is disabled. The callbacks below are plain assignments, so each call
     * replaces the previous ones instead of stacking them.
     */
    private fun configBunchInputLayoutComponents() {
        colorHint = editText?.currentHintTextColor ?: defaultColor
        setHintState()
        setErrorEnabled(stateError)
        if (!isEditTextEnabled()) setEnabledState(false)
        // Same choice as setHintState, but using the focus value passed in: the hint expands only
        // when an empty field loses focus. Enabled styling is reapplied afterwards because
        // setHintMinimized resets the hint colour to colorHint.
        editText?.onFocus = { hasFocus ->
            when {
                !hasFocus && isEditTextEmpty() -> setHintExpanded()
                !hasFocus && !isEditTextEmpty() -> setHintMinimized()
                else -> setHintMinimized()
            }
            setEnabledState(isEditTextEnabled())
        }
        editText?.onEnabled = { isEnabled -> setEnabledState(isEnabled) }
        // A tap anywhere on the container moves focus to the edit text and opens the soft
        // keyboard; a disabled field ignores the tap.
        binding.container.setOnClickListener {

            if (isEditTextEnabled()) {
                binding.container.isFocusable = false
                editText?.requestFocus()
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(editText, 0)
            }
        }
    }

    /**
     * Needs an attached edit text; the !! accesses throw otherwise.
     */
    private fun setHintExpanded() {
        val constraintSet = ConstraintSet().apply {
            clone(this@BunchInputLayout)
        }

        val largeSpacing = 0

        // textSize is already in pixels, hence COMPLEX_UNIT_PX; the hint takes the edit text's
        // full size.
        binding.hintText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            editText?.textSize!!
        )

        (LayoutParams(
            largeSpacing,
            largeSpacing
        )
            ).apply {
                binding.hintText.layoutParams = this
                // Each view gets its own zero-size params object. In ConstraintLayout,
                // zero means the constraints decide the size.
                editText?.layoutParams = LayoutParams(largeSpacing, largeSpacing)
            }

        // Tying both the top and the bottom to the same guideline edges centres the view
        // vertically on the guideline; the edit text below is linked the same way.
        constraintSet.connect(
            binding.hintText.id,
            ConstraintSet.TOP,
            binding.middleGuideline.id,
            ConstraintSet.TOP
        )

        constraintSet.connect(
            binding.hintText.id,
            ConstraintSet.BOTTOM,
            binding.middleGuideline.id,
            ConstraintSet.BOTTOM
        )

        constraintSet.connect(
            binding.hintText.id,
            ConstraintSet.START,
            binding.container.id,
            ConstraintSet.START,
            largeMargin
        )

        constraintSet.connect(
            editText!!.id,
            ConstraintSet.BOTTOM,
            binding.middleGuideline.id,
            ConstraintSet.BOTTOM
        )

        constraintSet.connect(
            editText!!.id,
            ConstraintSet.TOP,
            binding.middleGuideline.id,
            ConstraintSet.TOP
        )

        constraintSet.connect(
            editText!!.id,
            ConstraintSet.START,
            binding.container.id,
            ConstraintSet.START,
            largeMargin
        )

        constraintSet.connect(
            editText!!.id,
            ConstraintSet.END,
            binding.errorIcon.id,
            ConstraintSet.START,
            defaultMargin
        )

        constraintSet.applyTo(this)


        // GONE rather than INVISIBLE, so the hidden hint takes no space; setHintMinimized makes it
        // visible again.
        binding.hintText.visibility = View.GONE
        binding.hintText.invalidate()
    }

    /**
     * Shrinks the hint to smallFontSize in colorHint. Single line: the hint's bottom sits
     * xxSmallMargin above the guideline and the edit text starts at the guideline. Multiline: the
     * hint hangs smallMargin below the container top, and the edit text runs from just under the
     * hint to smallMargin above the container bottom. Needs an attached edit text.
     */
    private fun setHintMinimized() {
        val constraintSet = ConstraintSet().apply {
            clone(this@BunchInputLayout)
        }

        binding.hintText.setTextColor(colorHint)
        binding.hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallFontSize)
        (LayoutParams(
            0,
            0
        )
            ).apply {
                binding.hintText.layoutParams = this
            }


        constraintSet.connect(
            binding.hintText.id,
            ConstraintSet.START,
            binding.container.id,
            ConstraintSet.START,
            largeMargin
        )


        if (isMultiline()) {
            constraintSet.connect(
                binding.hintText.id,
                ConstraintSet.TOP,
                binding.container.id,
                ConstraintSet.TOP,
                smallMargin
            )

            // The opposite side must be cleared because setHintExpanded linked both top and bottom
            // to the guideline; keeping both links would leave the hint centred.
            constraintSet.clear(
                binding.hintText.id,
                ConstraintSet.BOTTOM
            )


        } else {
            constraintSet.connect(
                binding.hintText.id,
                ConstraintSet.BOTTOM,
                binding.middleGuideline.id,
                ConstraintSet.TOP,
                xxSmallMargin
            )

            constraintSet.clear(
                binding.hintText.id,
                ConstraintSet.TOP
            )
        }

        // Clearing END leaves the hint anchored horizontally only by its start.
        constraintSet.clear(
            binding.hintText.id,
            ConstraintSet.END
        )


        if (isMultiline()) {
            constraintSet.connect(
                editText!!.id,
                ConstraintSet.BOTTOM,
                binding.container.id,
                ConstraintSet.BOTTOM,
                smallMargin
            )


            constraintSet.connect(
                editText!!.id,
                ConstraintSet.TOP,
                binding.hintText.id,
                ConstraintSet.BOTTOM,
                xxSmallMargin
            )
        } else {

            // Drops the bottom link from setHintExpanded, so the edit text hangs below the
            // guideline instead of staying centred on it.
            constraintSet.clear(
                editText!!.id,
                ConstraintSet.BOTTOM
            )

            constraintSet.connect(
                editText!!.id,
                ConstraintSet.TOP,
                binding.middleGuideline.id,
                ConstraintSet.BOTTOM,
                defaultMargin
            )
        }

        constraintSet.connect(
            editText!!.id,
            ConstraintSet.START,
            binding.container.id,
            ConstraintSet.START,
            largeMargin
        )

        constraintSet.connect(
            editText!!.id,
            ConstraintSet.END,
            binding.errorIcon.id,
            ConstraintSet.START,
            defaultMargin
        )


        constraintSet.applyTo(this)

        binding.hintText.visibility = View.VISIBLE
        binding.hintText.invalidate()
    }

    /**
     * Expanded only when the field is both unfocused and empty; the other two branches minimize,
     * so either focus or typed text keeps the hint small.
     */
    private fun setHintState() {
        when {
            !hasEditTextFocus() && isEditTextEmpty() -> setHintExpanded()
            !hasEditTextFocus() && !isEditTextEmpty() -> setHintMinimized()
            else -> setHintMinimized()
        }
    }

    private fun setErrorEnabled(isErrorEnabled: Boolean) {
        setStateError(isErrorEnabled)
    }

    /**
     * When enabled, this reapplies the error or normal visuals. When disabled, it shows
     * defaultHint in the edit text's colorDisabled, falling back to colorHint, and leaves the
     * error icon as it was.
     */
    private fun setEnabledState(isEnabled: Boolean) {
        when {
            isEnabled -> onErrorEnabled(stateError)
            else -> {
                binding.hintText.setTextColor(
                    editText?.colorDisabled ?: colorHint
                )
                binding.hintText.text = editText?.defaultHint
            }
        }
    }

    /**
     * Does nothing while the edit text is disabled. An error set on a disabled field is stored in
     * stateError but shown only when setEnabledState(true) or a later configuration runs.
     * INVISIBLE rather than GONE keeps the icon's space, so the edit text's end constraint to the
     * icon stays put.
     */
    private fun onErrorEnabled(onErrorEnabled: Boolean) {
        if (isEditTextEnabled()) {
            if (!onErrorEnabled) binding.hintText.text = editText?.defaultHint
            onErrorMessage(onErrorEnabled)
            binding.errorIcon.visibility = if (onErrorEnabled) View.VISIBLE else View.INVISIBLE
            binding.hintText.setTextColor(
                if (onErrorEnabled)
                    colorError
                else
                    colorHint
            )
            refreshDrawableState()
        }
    }

    /**
     * In error, the hint shows errorMessage; otherwise it shows the edit text's defaultHint, which
     * is null when no edit text is attached.
     */
    private fun onErrorMessage(onErrorEnabled: Boolean) {
        binding.hintText.text = if (onErrorEnabled) errorMessage else editText?.defaultHint
    }

    fun getStateError() = stateError

    /**
     * Stores the flag and redraws the error visuals at once; configBunchInputLayoutComponents
     * reapplies the stored flag on later calls.
     */
    fun setStateError(stateError: Boolean) {
        this.stateError = stateError
        onErrorEnabled(stateError)
    }

    fun getColorHint() = colorHint

    /**
     * Only stores the colour; the hint is recoloured the next time the hint or error visuals are
     * applied.
     */
    fun setColorHint(colorHint: Int) {
        this.colorHint = colorHint
    }

    fun getColorError() = colorError

    /**
     * Only stores the colour; it shows once onErrorEnabled next runs with the error on.
     */
    fun setColorError(colorError: Int) {
        this.colorError = colorError
    }

    fun getErrorIconDrawable() = errorIconDrawable

    fun setErrorIconDrawable(errorIconDrawable: Drawable?) {
        this.errorIconDrawable = errorIconDrawable
        binding.errorIcon.setImageDrawable(errorIconDrawable)
    }

    fun getErrorMessage() = errorMessage

    /**
     * Rewrites the hint text immediately for the current error state, even when the field is
     * disabled.
     */
    fun setErrorMessage(errorMessage: String?) {
        this.errorMessage = errorMessage
        onErrorMessage(stateError)
    }

    /**
     * Initial placement of the added child: inset by largeMargin from the container's top, bottom
     * and start, and ending at the error icon. The hint methods that run right after relink its
     * top, its bottom or both.
     */
    private fun constraintEditTextWithParent(constraintSet: ConstraintSet, view: View) {
        constraintSet.connect(
            view.id,
            ConstraintSet.TOP,
            binding.container.id,
            ConstraintSet.TOP,
            largeMargin
        )
        constraintSet.connect(
            view.id,
            ConstraintSet.BOTTOM,
            binding.container.id,
            ConstraintSet.BOTTOM,
            largeMargin
        )
        constraintSet.connect(
            view.id,
            ConstraintSet.START,
            binding.container.id,
            ConstraintSet.START,
            largeMargin
        )
        constraintSet.connect(
            view.id,
            ConstraintSet.END,
            binding.errorIcon.id,
            ConstraintSet.START,
            defaultMargin
        )
    }

    /**
     * Elvis binds tighter than >, so this reads (maxLines ?: 1) > 1, and a missing edit text gives
     * false. For example, maxLines 3 counts as multiline. inputType is compared by equality, so it
     * counts only when the whole value equals one of these flags; a value that combines a flag
     * with a class bit does not match.
     */
    private fun isMultiline() =
        editText?.maxLines ?: 1 > 1 || editText?.inputType == InputType.TYPE_TEXT_FLAG_MULTI_LINE || editText?.inputType == InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE
}
