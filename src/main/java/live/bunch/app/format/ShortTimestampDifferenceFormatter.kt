/*
 * Formats the gap between two timestamps as a single count, such as a number of days or minutes,
 * using localized strings. The unit is the first component from TimeComponent.diff whose count is
 * positive, or the first component if every count is zero.
 */
package live.bunch.app.format

import android.content.Context
import android.util.Log

import kotlin.time.DurationUnit

import live.bunch.group.video.chat.party.games.R
import live.bunch.model.TimeComponent
import live.bunch.model.Timestamp

class ShortTimestampDifferenceFormatter(private val context: Context) : TimestampDifferenceFormatter {
    override fun format(reference: Timestamp, current: Timestamp): String {
        val component = TimeComponent.diff(reference, current).let { components ->
            components.firstOrNull { it.count > 0 } ?: components.first()
        }

        val formatId = when (component.unit) {
            DurationUnit.DAYS -> R.string.x_days
            DurationUnit.HOURS -> R.string.x_hours
            DurationUnit.MINUTES -> R.string.x_minutes
            DurationUnit.SECONDS -> R.string.x_seconds
            else -> {
                Log.e("TimestampDiffFormatter", "Unexpected TimeComponent unit: ${component.unit}")
                // A unit without a matching string is logged, and the formatter returns an empty
                // string instead of throwing.
                return ""
            }
        }

        return context.getString(formatId, component.count)
    }
}
