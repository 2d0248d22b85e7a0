/*
 * Wraps any text in a new SpannableString carrying one OutlineSpan with exclusive ends across its
 * whole length.
 */
@file:JvmName("OutlineSpanKt")

package live.bunch.palette.components

import android.text.Spannable
import android.text.SpannableString

fun CharSequence.outlined(strokeColor: Int, strokeWidth: Float, bottomStrokeWidthExtra: Float): Spannable {
    val span = OutlineSpan(strokeColor, strokeWidth, bottomStrokeWidthExtra)
    return SpannableString(this).apply { setSpan(span, 0, this@outlined.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
