/*
 * Turns an untyped source flow into nullable labels. Each collect call collects the source anew
 * and passes every value through TimestampLabelCollector with the shared formatter.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.app.format.ChatListTimestampDifferenceFormatter

class TimestampLabelFlow(
        private val source: Flow<Any?>,
        private val formatter: ChatListTimestampDifferenceFormatter
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(TimestampLabelCollector(collector, formatter))
    }
}
