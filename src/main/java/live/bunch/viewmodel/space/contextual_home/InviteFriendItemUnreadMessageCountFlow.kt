/*
 * Exposes an untyped upstream flow as a Flow<Int>. Each collect call subscribes to the upstream
 * once and routes every value through an InviteFriendItemUnreadMessageCountCollector that wraps
 * the downstream collector.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InviteFriendItemUnreadMessageCountFlow(
    private val flow: Flow<Any?>,
) : Flow<Int> {
    override suspend fun collect(
        collector: FlowCollector<Int>,
    ) {
        flow.collect(
            InviteFriendItemUnreadMessageCountCollector(
                collector
            )
        )
    }
}
