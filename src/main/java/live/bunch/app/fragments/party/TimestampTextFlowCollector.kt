/*
 * Converts each incoming timestamp to relative text at the moment it is emitted.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.format.ChatListTimestampDifferenceFormatter
import live.bunch.model.Timestamp

internal class TimestampTextFlowCollector(
    private val collector: FlowCollector<String?>,
    private val timeFormatter: ChatListTimestampDifferenceFormatter,
) : FlowCollector<Timestamp?> {

    /**
     * The current time is read once per emission, so the text does not update later unless
     * upstream emits again.
     */
    override suspend fun emit(value: Timestamp?) {
        // Formats the difference between the given timestamp and now.
        val timestamp = value?.let { timeFormatter.format(it, Timestamp(System.currentTimeMillis())) }
        // A null timestamp skips the formatter and is emitted as null.
        collector.emit(timestamp)
    }

}
