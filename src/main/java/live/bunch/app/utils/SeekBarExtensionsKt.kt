/*
 * Maps SeekBar progress to a fraction of max and back.
 */
package live.bunch.app.utils

import android.widget.SeekBar

var SeekBar.normalizedProgress: Double
    get() = progress.toDouble() / max
    set(value) {
        // The fraction is truncated and then clamped, so with max 100, 0.257 gives 25, and 1.5
        // gives 100.
        val newProgress = (value * max).toInt().coerceIn(0..max)
        progress = newProgress
    }
