/*
 * Breaks the span between two timestamps into whole days, hours, minutes and seconds, each stored
 * as a unit and a count. diff takes off the largest unit first and passes what is left down to the
 * next unit.
 */
package live.bunch.model

import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class TimeComponent(val unit: DurationUnit, val count: Int) {

    companion object {
        // Splits the time between the two timestamps into whole days, hours, minutes and seconds.
        fun diff(reference: Timestamp, current: Timestamp): List<TimeComponent> {
            var remainingDiff = current - reference
            val result = mutableListOf<TimeComponent>()
            // Long division truncates toward zero. For example, 90061000 ms gives 1 day, then 1
            // hour, 1 minute and 1 second. A negative span gives zero or negative counts.
            val days = (remainingDiff.inWholeMilliseconds / 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds).toInt()
            remainingDiff -= 1.toDuration(DurationUnit.DAYS) * days
            result += TimeComponent(DurationUnit.DAYS, days)
            val hours = (remainingDiff.inWholeMilliseconds / 1.toDuration(DurationUnit.HOURS).inWholeMilliseconds).toInt()
            remainingDiff -= 1.toDuration(DurationUnit.HOURS) * hours
            result += TimeComponent(DurationUnit.HOURS, hours)
            val minutes = (remainingDiff.inWholeMilliseconds / 1.toDuration(DurationUnit.MINUTES).inWholeMilliseconds).toInt()
            remainingDiff -= 1.toDuration(DurationUnit.MINUTES) * minutes
            result += TimeComponent(DurationUnit.MINUTES, minutes)
            // Leftover milliseconds are dropped, and all four entries are returned even when they
            // are zero.
            val seconds = (remainingDiff.inWholeMilliseconds / 1.toDuration(DurationUnit.SECONDS).inWholeMilliseconds).toInt()
            result += TimeComponent(DurationUnit.SECONDS, seconds)
            return result
        }
    }
}
