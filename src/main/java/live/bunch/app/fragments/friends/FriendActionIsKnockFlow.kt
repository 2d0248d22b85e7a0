/*
 * Turns any flow into a Boolean flow by collecting upstream through FriendActionIsKnockCollector;
 * each collect call runs a fresh upstream collection.
 */
package live.bunch.app.fragments.friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendActionIsKnockFlow(
    private val upstream: Flow<*>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            FriendActionIsKnockCollector<Any?>(collector)
        )
    }
}
