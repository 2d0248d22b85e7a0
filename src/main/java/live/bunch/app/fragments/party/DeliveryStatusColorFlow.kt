/*
 * Turns an untyped source flow into resolved color ints. Every collection routes each source value
 * through DeliveryStatusColorCollector, which resolves colors with the binding's context.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.unicorn.databinding.ViewFriendsAndChatListContentBinding

class DeliveryStatusColorFlow(
        private val source: Flow<Any?>,
        private val binding: ViewFriendsAndChatListContentBinding
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(DeliveryStatusColorCollector(collector, binding))
    }
}
