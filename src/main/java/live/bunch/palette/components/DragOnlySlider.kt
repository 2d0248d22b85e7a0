package live.bunch.palette.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.slider.Slider
import kotlin.math.abs

/**
 * A [Slider] whose value moves only while its thumb is dragged: a gesture that starts on the track
 * away from the thumb is ignored, so a tap never jumps the value.
 */
class DragOnlySlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Slider(context, attrs) {

    private var isDraggingThumb = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val fraction = (value - valueFrom) / (valueTo - valueFrom)
            val thumbX = trackSidePadding + fraction * trackWidth
            // The touch target is twice the thumb's radius either side, as a finger is wider than the thumb.
            isDraggingThumb = abs(event.x - thumbX) <= thumbRadius * 2
        }
        if (!isDraggingThumb) return false
        val handled = super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            isDraggingThumb = false
        }
        return handled
    }
}
