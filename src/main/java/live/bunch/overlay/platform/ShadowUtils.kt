/*
 * Builds a rounded-rectangle background with a drop shadow and installs it on a view.
 * setBackground hands its arguments to createBackground. createBackground fills a ShapeDrawable
 * with the background color and gives its paint a shadow layer. It then puts the view on a
 * hardware layer drawn with that paint and wraps the shape in a LayerDrawable inset by the shadow
 * margin, which leaves room around the shape for the shadow.
 */
package live.bunch.overlay.platform

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import androidx.annotation.ColorInt

// adding background for view
object ShadowUtils {
    fun setBackground(
        view: View,
        @ColorInt backgroundColorValue: Int,
        cornerRadiusValue: Float,
        @ColorInt shadowColorValue: Int,
        shadowRadius: Int,
        insets: Rect? = null
    ) {
        view.background = createBackground(
            view, backgroundColorValue, cornerRadiusValue, shadowColorValue, shadowRadius, insets
        )
    }

    private fun createBackground(
        view: View,
        @ColorInt backgroundColorValue: Int,
        cornerRadiusValue: Float,
        @ColorInt shadowColorValue: Int,
        shadowRadius: Int,
        insets: Rect? = null
    ): Drawable {
        // When insets is null, every side gets the shadow radius, so a radius of 8 gives Rect(8,
        // 8, 8, 8).
        val rect = insets ?: Rect(shadowRadius, shadowRadius, shadowRadius, shadowRadius)

        val padding = Rect().apply {
            left = rect.left
            right = rect.right
            top = rect.top
            bottom = rect.bottom
        }

        // background
        val shape = ShapeDrawable().apply {
            // Eight equal values give each corner the same x and y radius, and the null inner arc
            // makes the shape solid.
            this.shape = RoundRectShape(
                floatArrayOf(
                    cornerRadiusValue, cornerRadiusValue, cornerRadiusValue, cornerRadiusValue,
                    cornerRadiusValue, cornerRadiusValue, cornerRadiusValue, cornerRadiusValue
                ), null, null
            )
            setPadding(padding)
            paint.color = backgroundColorValue
        }

        // shadow
        shape.paint.setShadowLayer(
            shadowRadius.toFloat(), 0f, 0f, shadowColorValue
        )
        // render the view on a hardware layer with the shadow paint
        view.setLayerType(View.LAYER_TYPE_HARDWARE, shape.paint)

        val result = LayerDrawable(arrayOf(shape))
        // The single layer is inset by the same margins that were set as the shape's padding.
        result.setLayerInset(0, rect.left, rect.top, rect.right, rect.bottom);

        return result
    }
}
