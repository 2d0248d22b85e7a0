/*
 * Converts milliseconds to minutes as a double, so 30000 gives 0.5.
 */
package live.bunch.overlay.analytics

internal fun toFractionalMinute(durationMs: Long): Double =
    durationMs.toDouble() / 1000 / 60 * 100 / 100
