/*
 * Draws a solid colour, then a repeating bitmap pattern over the top band, whose opacity falls
 * from full to none across maxHeight. The shader is rebuilt on each bounds change so that the
 * gradient follows the bounds' top; draw only paints with it.
 */
package live.bunch.palette.components

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ComposeShader
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.toBitmap

/**
 * A background of [topColor] with [drawable] repeated across it as a pattern; the pattern is fully
 * shown at the top and fades out over the first [maxHeight] pixels, leaving the plain colour below.
 */
class FadingTiledDrawable(
    private val drawable: Drawable,
    private val maxHeight: Float,
    @ColorInt private val topColor: Int,
) : Drawable() {

    /**
     * Rendered on first access and reused after that.
     */
    private val tile: Bitmap by lazy { drawable.toBitmap(config = Bitmap.Config.ARGB_8888) }
    private val patternPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Opaque at the top edge and transparent maxHeight pixels lower; CLAMP keeps it
        // transparent beyond that.
        val fade = LinearGradient(
            0f, bounds.top.toFloat(), 0f, bounds.top + maxHeight,
            Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP
        )
        val pattern = BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        // DST_IN keeps the pattern only where the gradient is opaque, scaling the pattern's alpha
        // by the gradient's.
        patternPaint.shader = ComposeShader(pattern, fade, PorterDuff.Mode.DST_IN)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawColor(topColor)
        // Only the top band is painted, since below it the gradient has already faded the pattern
        // out.
        canvas.drawRect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.top + maxHeight, patternPaint)
    }

    override fun setAlpha(alpha: Int) {
        // Affects the pattern only; the background colour is drawn at its own alpha.
        patternPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        patternPaint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity() = PixelFormat.OPAQUE
}
