package live.bunch.palette.components

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import kotlin.math.ceil

/**
 * Draws its text with an outline: a stroke of [strokeWidth] in [strokeColor] behind the text, and
 * a second stroke [bottomStrokeWidthExtra] lower, which thickens the outline under the letters.
 * The text itself keeps the paint's own colour.
 */
class OutlineSpan(
    @ColorInt private val strokeColor: Int,
    private val strokeWidth: Float,
    private val bottomStrokeWidthExtra: Float
) : ReplacementSpan() {

    override fun getSize(
        paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        if (fm != null) {
            paint.getFontMetricsInt(fm)
            fm.bottom += ceil(strokeWidth / 2 + bottomStrokeWidthExtra).toInt()
        }
        return ceil(paint.measureText(text, start, end) + strokeWidth).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val textX = x + strokeWidth / 2
        val fillColor = paint.color
        val style = paint.style
        val width = paint.strokeWidth
        paint.style = Paint.Style.STROKE
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeWidth = strokeWidth
        paint.color = strokeColor
        if (bottomStrokeWidthExtra > 0f) {
            canvas.drawText(text, start, end, textX, y + bottomStrokeWidthExtra, paint)
        }
        canvas.drawText(text, start, end, textX, y.toFloat(), paint)
        paint.style = Paint.Style.FILL
        paint.color = fillColor
        canvas.drawText(text, start, end, textX, y.toFloat(), paint)
        paint.style = style
        paint.strokeWidth = width
    }
}
