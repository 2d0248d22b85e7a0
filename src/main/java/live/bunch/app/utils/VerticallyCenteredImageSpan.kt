package live.bunch.app.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image span whose drawable sits centred on the text line instead of on its baseline. The
 * drawable must have its bounds set.
 */
class VerticallyCenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        fm?.let {
            // The line grows to the drawable's height when it is taller than the text.
            val textHeight = paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent
            val centre = paint.fontMetricsInt.ascent + textHeight / 2
            it.ascent = minOf(paint.fontMetricsInt.ascent, centre - bounds.height() / 2)
            it.descent = maxOf(paint.fontMetricsInt.descent, centre + bounds.height() / 2)
            it.top = it.ascent
            it.bottom = it.descent
        }
        return bounds.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = drawable
        val metrics = paint.fontMetricsInt
        // y is the baseline; the text's middle lies halfway between its ascent and descent.
        val centre = y + (metrics.ascent + metrics.descent) / 2
        canvas.save()
        canvas.translate(x, (centre - drawable.bounds.height() / 2).toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
