/*
 * Formats a reference time relative to the current time for the chat list. Another calendar year
 * shows "MMM d yyyy", the previous day shows the localized "yesterday" string, other days in the
 * same year show "MMM d", and the same day shows "h:mm aa". All patterns use the US locale.
 */
package live.bunch.app.format

import android.content.Context

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import live.bunch.group.video.chat.party.games.R
import live.bunch.model.Timestamp

class ChatListTimestampDifferenceFormatter(private val context: Context) : TimestampDifferenceFormatter {
    private val timeFormatter = SimpleDateFormat("h:mm aa", Locale.US)
    private val sameYearDateFormatter = SimpleDateFormat("MMM d", Locale.US)
    private val dateFormatter = SimpleDateFormat("MMM d yyyy", Locale.US)

    override fun format(reference: Timestamp, current: Timestamp): String {
        val refCal = Calendar.getInstance().apply { timeInMillis = reference.epochMs }
        val currentCal = Calendar.getInstance().apply { timeInMillis = current.epochMs }

        return when {
            // different year
            currentCal[Calendar.YEAR] != refCal[Calendar.YEAR] -> {
                dateFormatter.format(Date(reference.epochMs))
            }
            // same year, different day
            currentCal[Calendar.DAY_OF_YEAR] != refCal[Calendar.DAY_OF_YEAR] -> {
                // The check uses day-of-year numbers, so day 40 against current day 41 gives
                // "yesterday", while day 39 gives a date such as "Feb 8".
                if (currentCal[Calendar.DAY_OF_YEAR] - refCal[Calendar.DAY_OF_YEAR] == 1) {
                    context.getString(R.string.yesterday)
                } else {
                    sameYearDateFormatter.format(Date(reference.epochMs))
                }
            }
            // today, just display time
            else -> timeFormatter.format(Date(reference.epochMs))
        }
    }
}
