/*
 * Formats the gap between two timestamps as a zero-padded hours:minutes:seconds string, using the
 * parts that TimeComponent.diff returns.
 */
package live.bunch.app.format

import kotlin.time.DurationUnit
import live.bunch.model.TimeComponent
import live.bunch.model.Timestamp

class DailyRewardResetTimestampDifferenceFormatter : TimestampDifferenceFormatter {
    override fun format(reference: Timestamp, current: Timestamp): String {
        val difference = TimeComponent.diff(reference, current)
        val hoursPart = difference.find { it.unit == DurationUnit.HOURS }?.count ?: 0
        val minutesPart = difference.find { it.unit == DurationUnit.MINUTES }?.count ?: 0
        val secondsPart = difference.find { it.unit == DurationUnit.SECONDS }?.count ?: 0
        // Each count is negated and floored at zero, so hours -3, minutes -7 and seconds -9 give
        // 03:07:09. Positive or absent parts print as 00.
        return listOf(hoursPart, minutesPart, secondsPart)
            .joinToString(":") {
                (-it)
                    .coerceAtLeast(0)
                    .toString()
                    .padStart(2, '0')
            }
    }
}
