/*
 * Formats each incoming timestamp relative to the current time and forwards the label. A null
 * value is forwarded as null.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.app.format.ChatListTimestampDifferenceFormatter
import live.bunch.model.Timestamp

class TimestampLabelCollector(
        private val collector: FlowCollector<String?>,
        private val formatter: ChatListTimestampDifferenceFormatter
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit((value as Timestamp?)?.let { timestamp ->
            val currentTimestamp = Timestamp(System.currentTimeMillis())
            formatter.format(timestamp, currentTimestamp)
        })
    }
}
