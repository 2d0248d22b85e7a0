package live.bunch.palette.tools

import android.content.Context
import android.graphics.PointF
import android.view.View

/* extension fun for px<->dp translation */
private var dipConversionRate = 0f  // it's set in setupViewExtensions()
val Int.dip get() = this.toFloat().dip
val Float.dip get() = dipConversionRate.let { rate ->
    if (rate == 0f) throw IllegalStateException("Have you called Context.setupViewExtensions() in your view's init?")
    else (this * rate + 0.5f).toInt()
}
/**
 * Only the first call stores the rate; later calls, even with another Context, keep the stored
 * value.
 */
fun Context.setupViewExtensions() {
    if (dipConversionRate == 0f) dipConversionRate = resources.displayMetrics.density
}

/** get the point of child's center relative to parent left-top corner */
val View.centerPointF get() = PointF(x + width / 2, y + height / 2)
