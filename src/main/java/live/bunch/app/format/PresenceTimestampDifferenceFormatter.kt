/*
 * Turns the gap between two timestamps into a localized presence phrase. The first diff part with
 * a positive count picks the unit, and long day spans become fixed week, month or offline phrases.
 */
package live.bunch.app.format

import android.content.Context
import android.util.Log
import kotlin.time.DurationUnit
import live.bunch.model.TimeComponent
import live.bunch.model.Timestamp
import live.bunch.unicorn.R

class PresenceTimestampDifferenceFormatter(
    private val context: Context
) : TimestampDifferenceFormatter {

    override fun format(reference: Timestamp, current: Timestamp): String {
        val difference = TimeComponent.diff(reference, current)
        // If no count is positive, the first part is used with its own count. An empty diff makes
        // first() throw.
        val valuablePart = difference.find { it.count > 0 } ?: difference.first()
        val valuableResId = when (valuablePart.unit) {
            DurationUnit.SECONDS -> R.string.x_seconds
            DurationUnit.MINUTES -> R.string.x_minutes
            DurationUnit.HOURS -> R.string.x_hours
            DurationUnit.DAYS -> {
                // Only 1 to 3 days, or a count of zero or less, fall through to the x-days
                // wording. For example, 2 days formats x_days with 2, then wraps it in
                // friends_seen_x_ago.
                when (valuablePart.count) {
                    in 4..7 -> return context.getString(R.string.friends_seen_this_week)
                    in 8..14 -> return context.getString(R.string.friends_seen_last_week)
                    in 15..30 -> return context.getString(R.string.friends_seen_this_month)
                    in 31..Int.MAX_VALUE -> return context.getString(R.string.friends_offline)
                    else -> R.string.x_days
                }
            }
            else -> {
                Log.e("TimestampDiffFormatter", "Unexpected TimeComponent unit: ${valuablePart.unit}")
                return ""
            }
        }
        val formattedTime = context.getString(valuableResId, valuablePart.count)
        return context.getString(R.string.friends_seen_x_ago, formattedTime)
    }
}
