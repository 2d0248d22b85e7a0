/*
 * A ConstraintLayout that inflates a start guideline and a cancel label, then takes in a
 * BunchSearchEditText added as a child, for example from XML. When that child arrives through
 * addView, it gets zero width and is constrained between the guideline and the label. It is then
 * linked so the label shows only while the field has focus. Tapping the label clears the field and
 * removes its focus. Other children are added unchanged.
 */
package live.bunch.palette.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import live.bunch.palette.R
import live.bunch.palette.databinding.ViewSearchTextBunchBinding

class BunchSearchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the guideline and label already exist when an XML
     * child reaches addView.
     */
    val binding =
        ViewSearchTextBunchBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Never changed from zero, so the start connection has no margin.
     */
    private var defaultMargin = 0
    private val endMargin = resources.getDimensionPixelSize(R.dimen.spacing_l)
    private var editText: BunchSearchEditText? = null

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is BunchSearchEditText) {
            val constraintSet = ConstraintSet()
            // In ConstraintLayout, width 0 means match-constraint, so the start and end
            // connections set the field's width; the params must be changed before super.addView
            // uses them.
            params?.width = 0
            super.addView(child, index, params)

            // Cloned after super.addView so the set includes the new child; applyTo then writes
            // the connections back to the layout.
            constraintSet.clone(this)
            child.setConstraintsWithParent(constraintSet)
            constraintSet.applyTo(this)
            setEditText(child)

        } else {
            super.addView(child, index, params)
        }
    }

    private fun View.setConstraintsWithParent(constraintSet: ConstraintSet) {
        constraintSet.connect(
            this.id, ConstraintSet.TOP,
            ConstraintSet.PARENT_ID, ConstraintSet.TOP
        )

        constraintSet.connect(
            this.id, ConstraintSet.START,
            binding.startGuideline.id, ConstraintSet.START,
            this@BunchSearchLayout.defaultMargin
        )

        // The end edge attaches to the label's start with a spacing_l margin, so the field stops
        // before the label.
        constraintSet.connect(
            this.id, ConstraintSet.END,
            binding.cancelSearchActionText.id, ConstraintSet.START,
            this@BunchSearchLayout.endMargin
        )

        constraintSet.connect(
            this.id, ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
        )
    }

    private fun setEditText(editText: BunchSearchEditText) {
        this.editText = editText
        setupCancelText()
    }

    /**
     * The label starts hidden and takes the field's cancelText.
     */
    private fun setupCancelText() = with(binding) {
        this.cancelSearchActionText.visibility = View.GONE
        this.cancelSearchActionText.text = editText?.cancelText

        binding.cancelSearchActionText.setOnClickListener {
            editText?.setText("")
            editText?.clearFocus()
        }

        // Replaces any onFocus callback already set on the field.
        editText?.onFocus = { hasFocus ->
            binding.cancelSearchActionText.visibility =
                if (hasFocus) View.VISIBLE else View.GONE
        }
    }
}
