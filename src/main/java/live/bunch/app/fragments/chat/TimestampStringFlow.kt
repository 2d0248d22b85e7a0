/*
 * Formats nullable timestamps as text through TimestampStringFlowCollector, using the fragment's
 * formatter; a null timestamp stays null.
 */
package live.bunch.app.fragments.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Timestamp

class TimestampStringFlow(
    private val upstream: Flow<Timestamp?>,
    private val fragment: ChatListFragment,
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(TimestampStringFlowCollector(collector, fragment))
    }
}
