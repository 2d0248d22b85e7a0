/*
 * Formats each upstream Timestamp as its difference from now, emitting the text.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.app.format.ChatListTimestampDifferenceFormatter
import live.bunch.model.Timestamp

class TimestampFormatCollector<T>(
    private val downstream: FlowCollector<String?>,
    private val timeFormatter: ChatListTimestampDifferenceFormatter,
) : FlowCollector<T> {

    override suspend fun emit(
        value: T
    ) = downstream.emit(
        (value as Timestamp?)?.let { from ->
            val time = System.currentTimeMillis()
            val until = Timestamp(time)
            timeFormatter.format(from, until)
        }
    )
}
