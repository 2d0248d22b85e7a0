/*
 * Turns a flow of nullable timestamps into strings formatted against the clock at each emission.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.app.format.ChatListTimestampDifferenceFormatter

class TimestampFormatFlow(
    private val source: Flow<Any?>,
    private val timeFormatter: ChatListTimestampDifferenceFormatter,
) : Flow<String?> {

    /**
     * Every collection builds its own collector around this formatter.
     */
    override suspend fun collect(
        collector: FlowCollector<String?>
    ) = source.collect(
        TimestampFormatCollector(collector, timeFormatter)
    )
}
