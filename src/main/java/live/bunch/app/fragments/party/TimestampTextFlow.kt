/*
 * Maps a flow of nullable timestamps to nullable display text. Each value is formatted with the
 * given formatter through TimestampTextFlowCollector, and null stays null.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.format.ChatListTimestampDifferenceFormatter
import live.bunch.model.Timestamp

internal class TimestampTextFlow(
    private val flow: Flow<Timestamp?>,
    private val timeFormatter: ChatListTimestampDifferenceFormatter,
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // Every collect call wraps the downstream collector in a new TimestampTextFlowCollector.
        flow.collect(TimestampTextFlowCollector(collector, timeFormatter))
    }

}
