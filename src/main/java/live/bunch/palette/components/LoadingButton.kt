/*
 * Shows a button that, while loading, is disabled, hides its text and side icons, and draws a
 * spinning drawable at its centre. The enabled state and text colour requested by callers are
 * stored in fields, and update() applies either the loading look or those stored values. The
 * original compound drawables are captured once during init and restored when loading ends. Calls
 * that reach the overrides before init finishes go straight to the superclass.
 */
package live.bunch.palette.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import live.bunch.palette.R

class LoadingButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BackgroundClipButton(context, attrs, defStyleAttr) {

    /**
     * Last text colour requested by a caller, reapplied whenever loading is off.
     */
    private var colorStates: ColorStateList? = null

    private var isLoading = false
    private val spinner by lazy {
        AppCompatResources.getDrawable(
            context,
            R.drawable.ic_white_spinner
        )!!
    }
    private val emptyStartPlaceholder by lazy {
        AppCompatResources.getDrawable(
            context,
            R.drawable.ic_bunch_empty
        )!!
    }
    private val emptyEndPlaceholder by lazy {
        AppCompatResources.getDrawable(
            context,
            R.drawable.ic_bunch_empty
        )!!
    }
    private var compoundDrawablesCache: Array<Drawable?> = arrayOf(null, null, null, null)

    /**
     * The enabled state the caller wants; while loading, the view stays disabled whatever this
     * holds, and the value is applied once loading ends.
     */
    private var enabledState: Boolean = isEnabled
        set(value) {
            field = value
            update()
        }

    /**
     * Stays false while the superclass constructor and field initialisers run, so update() does
     * nothing until the cache and attributes are ready.
     */
    private var readyToUpdate = false

    init {
        gravity = Gravity.CENTER
        val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingButton)
        isLoading = attrsArray?.getBoolean(R.styleable.LoadingButton_loading, false) ?: false

        attrsArray?.recycle()

        // Taken once here; update() restores exactly these four drawables (start, top, end,
        // bottom) when loading ends.
        compoundDrawablesCache = super.getCompoundDrawablesRelative()
        readyToUpdate = true

        update()
    }

    fun setLoading(loading: Boolean) {
        this.isLoading = loading
        update()
    }

    private fun update() {
        if (!readyToUpdate) {
            return
        }

        if (isLoading) {
            super.setEnabled(false)
            // Start and end icons are swapped for the placeholder drawable with the same bounds,
            // which keeps the text area the same width so the button does not shift; top and
            // bottom are dropped.
            super.setCompoundDrawablesRelative(
                compoundDrawablesCache[0]?.let { emptyStartPlaceholder.apply { bounds = it.bounds } },
                null,
                compoundDrawablesCache[2]?.let { emptyEndPlaceholder.apply { bounds = it.bounds } },
                null
            )
            super.setTextColor(ContextCompat.getColor(context, R.color.transparent_white))
        } else {
            super.setEnabled(enabledState)
            // The WithIntrinsicBounds variant resets each drawable's bounds to its natural size,
            // undoing any bounds copied during loading.
            super.setCompoundDrawablesRelativeWithIntrinsicBounds(
                compoundDrawablesCache[0],
                compoundDrawablesCache[1],
                compoundDrawablesCache[2],
                compoundDrawablesCache[3]
            )
            super.setTextColor(colorStates)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Before init completes, the call passes to the superclass directly; afterwards, update()
        // decides what is actually applied.
        if (!readyToUpdate) {
            super.setEnabled(enabled)
        }
        enabledState = enabled
    }

    override fun setTextColor(color: Int) {
        if (!readyToUpdate) {
            super.setTextColor(color)
        }
        colorStates = ColorStateList.valueOf(color)
        update()
    }

    override fun setTextColor(colors: ColorStateList?) {
        if (!readyToUpdate) {
            super.setTextColor(colors)
        }
        colorStates = colors
        update()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isLoading) return
        canvas.save()
        // One full turn per second: at a clock value ending in 250 ms the angle is 360 * 250 /
        // 1000 = 90 degrees.
        canvas.rotate(
            360 * (System.currentTimeMillis() % 1000) / 1000f,
            width / 2f, height / 2f
        )
        // Centres the spinner at its natural size, e.g. width 200 and intrinsic width 24 give left
        // 88 and right 112.
        spinner.setBounds(
            (width - spinner.intrinsicWidth) / 2,
            (height - spinner.intrinsicHeight) / 2,
            (width + spinner.intrinsicWidth) / 2,
            (height + spinner.intrinsicHeight) / 2
        )
        spinner.draw(canvas)
        canvas.restore()
        // Requests another frame, so the spinner keeps turning for as long as loading is on.
        invalidate()
    }
}
