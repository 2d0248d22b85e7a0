/*
 * Formats each nullable timestamp with the fragment's timeFormatter against a Timestamp of the
 * current time, read as each value arrives; null stays null.
 */
package live.bunch.app.fragments.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Timestamp

class TimestampFormatCollector<T>(private val collector: FlowCollector<String?>, private val fragment: ClubDetailsFragment) :
    FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        val timestamp = value as Timestamp?
        collector.emit(timestamp?.let { fragment.timeFormatter.format(it, Timestamp(System.currentTimeMillis())) })
    }
}
