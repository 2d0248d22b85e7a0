/*
 * Each collect call collects the upstream Boolean flow once, relaying every value through a
 * FollowFriendDestinationIsHomeSpaceCollector to the caller's collector without changing it.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FollowFriendDestinationIsHomeSpaceFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FollowFriendDestinationIsHomeSpaceCollector(collector))
    }
}
