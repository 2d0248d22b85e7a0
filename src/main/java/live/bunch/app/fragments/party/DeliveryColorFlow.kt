/*
 * Exposes an upstream status flow as color ints; each collect re-collects upstream through a new
 * DeliveryColorCollector that uses the given binding's context.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding

class DeliveryColorFlow(
    private val flow: Flow<Any?>,
    private val binding: ViewFriendsAndChatListContentBinding
) :
    Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(DeliveryColorCollector(collector, binding))
    }
}
