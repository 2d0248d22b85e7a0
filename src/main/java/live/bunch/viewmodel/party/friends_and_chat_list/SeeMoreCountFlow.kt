/*
 * Relays an Int flow to collectors unchanged, routing each value through a SeeMoreCountCollector
 * created anew for every collect call.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SeeMoreCountFlow(
    private val upstream: Flow<Int>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            SeeMoreCountCollector(collector)
        )
    }
}
