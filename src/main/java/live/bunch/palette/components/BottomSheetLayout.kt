/*
 * A bottom sheet container that inflates its own frame, a handle plus a content area, and routes
 * children declared in XML into that content area. Until onFinishInflate, addView sends children
 * into content; after it, they attach to this layout directly. A styled attribute can remove the
 * content padding, and BottomSheetOutlineProvider supplies the clipping outline.
 */
package live.bunch.palette.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import live.bunch.palette.R
import live.bunch.palette.databinding.ViewBottomSheetBinding

class BottomSheetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.Theme_Bunch_BottomSheetLayout
) : BackgroundClipConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    // Still null while the super constructor adds views, hence the nullable type
    private val binding: ViewBottomSheetBinding? = ViewBottomSheetBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Reading this before binding is assigned throws, because of the non-null assertion.
     */
    val content: FrameLayout get() = binding!!.bottomSheetContent

    val handle: View get() = binding!!.handle

    private var finishedInflation = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.BottomSheetLayout).apply {
            if (getBoolean(R.styleable.BottomSheetLayout_useStandardContentPadding, true).not()) {
                content.setPadding(0, 0, 0, 0)
            }
            recycle()
        }
        // This replaces the background outline set by the parent class, so clipping follows
        // BottomSheetOutlineProvider instead.
        outlineProvider = BottomSheetOutlineProvider()
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        // XML children arrive after binding exists but before onFinishInflate, so they go to
        // content; children added later, after inflation ends, join this layout itself.
        if (finishedInflation || binding == null) {
            super.addView(child, index, params)
        } else {
            content.addView(child, index, params)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        finishedInflation = true
    }
}
