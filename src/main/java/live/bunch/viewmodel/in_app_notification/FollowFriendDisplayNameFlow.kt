/*
 * Each collect call collects the upstream String flow once, relaying every value through a
 * FollowFriendDisplayNameCollector to the caller's collector unchanged.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FollowFriendDisplayNameFlow(private val upstream: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(FollowFriendDisplayNameCollector(collector))
    }
}
