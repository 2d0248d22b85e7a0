/*
 * Maps an untyped flow of delivery statuses to resolved color ints, looking colors up through the
 * binding's context on each emission.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding

class StatusColorFlow(
    private val source: Flow<Any?>,
    private val binding: ViewFriendsAndChatListContentBinding,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(StatusColorCollector(collector, binding))
    }
}
