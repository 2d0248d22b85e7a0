/*
 * Builds a centred flexbox row of single-character fields, whose number is set by digitsCount and
 * rebuilt each time that count is assigned. The entered code is read by joining the non-empty
 * fields. A watcher on every field notifies the listener only when that joined code actually
 * changes, and fillCode writes a code one character per field.
 */
package live.bunch.palette.components

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import kotlin.math.roundToInt
import live.bunch.palette.R

class BunchNumberCodeInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {


    /**
     * Holds the fields in display order and is rebuilt together with the child views by
     * addEditTextsToLayout.
     */
    private val digitEditTexts = ArrayList<BunchSingleInputEditText>()

    /**
     * Each assignment, including the one in init, discards all fields and their text, then builds
     * that many new empty ones; 0 leaves the layout empty.
     */
    var digitsCount: Int = 0
        set(value) {
            field = value
            addEditTextsToLayout()
        }
    private var onCodeChangeListener: OnCodeChangeListener? = null
    private var enableAutoFocus: Boolean = false

    init {
        isClickable = false
        justifyContent = JustifyContent.CENTER
        alignItems = AlignItems.CENTER
        val typedAttr: TypedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.Bunch)
        // digitsCount is assigned before enableAutoFocus is read, so the fields built during
        // inflation see autofocus as false and none of them takes focus here.
        digitsCount =
            typedAttr.getInteger(R.styleable.Bunch_digits_count, 0)
        enableAutoFocus =
            typedAttr.getBoolean(R.styleable.Bunch_enable_autofocus, false)
        typedAttr.recycle()
    }


    fun getInputNumbers(): ArrayList<Int> = getInputDigits()


    fun getInputCodeAsString(): String = getInputNumbers().joinToString("")

    /**
     * JvmName keeps this getter from compiling to the same JVM signature as
     * getInputCodeAsString().
     */
    val inputCodeAsString: String @JvmName("inputCodeAsString") get() = getInputCodeAsString()


    fun getEnableAutoFocus(): Boolean = enableAutoFocus


    fun setEnableAutoFocus(enableAutoFocus: Boolean) {
        this.enableAutoFocus = enableAutoFocus
    }


    fun getOnCodeChangeListener(): OnCodeChangeListener? = onCodeChangeListener

    fun setOnCodeChangeListener(onCodeChangeListener: OnCodeChangeListener?) {
        this.onCodeChangeListener = onCodeChangeListener
    }

    /**
     * Clears every field, then writes the first digitsCount characters, one per field. With 4
     * fields, "123456" fills 1, 2, 3, 4, and "12" leaves the last two fields empty. Each setText
     * fires the watchers, so one fill can call the listener several times.
     */
    fun fillCode(code: CharSequence) {
        digitEditTexts.forEach {
            it.setText("")
        }

        var index = 0
        code.subSequence(0, digitsCount.coerceAtMost(code.length)).toString().forEach {
            digitEditTexts[index].setText(it.toString())
            index++
        }
    }

    private fun addEditTextsToLayout() {
        digitEditTexts.clear()
        removeAllViews()

        for (i in 0 until digitsCount) {
            digitEditTexts.add(
                BunchSingleInputEditText(
                    context,
                    null,
                    R.attr.single_digit_style
                ).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        val margin = context.resources.getDimension(R.dimen.spacing_xxs)
                        setMargins(margin.roundToInt(), 0, margin.roundToInt(), 0)
                    }
                }
            )
        }



        // Read after the new fields exist but before any text is entered, so it starts with no
        // digits; every watcher shares and updates this one captured variable.
        var lastCode = getInputCodeAsString()

        digitEditTexts.forEach {
            addView(it)

            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Compares the whole joined code, so writing the same character again, or any
                    // edit that leaves the code unchanged, sends no callback.
                    if (lastCode != getInputCodeAsString()) {
                        lastCode = getInputCodeAsString()
                        onCodeChangeListener?.onCodeChanged()
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        // With digitsCount of 0 the list is empty, and no field takes focus.
        if (enableAutoFocus) digitEditTexts.firstOrNull()?.requestFocus()
    }


    /**
     * Empty fields are skipped rather than kept as placeholders, so fields "1", "", "3" give [1,
     * 3] and the code string "13".
     */
    private fun getInputDigits(): ArrayList<Int> =
        arrayListOf<Int>().apply {
            digitEditTexts.forEach {
                val value = it.text.toString()
                if (value.isNotEmpty()) {
                    add(value.toInt())
                }
            }

        }

}
