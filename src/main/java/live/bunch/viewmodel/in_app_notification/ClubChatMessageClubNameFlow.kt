/*
 * Passes upstream club names through unchanged, and each collect wraps its collector and collects
 * upstream once.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClubChatMessageClubNameFlow(
    private val upstream: Flow<String>
): Flow<String> {
    override suspend fun collect(
        collector: FlowCollector<String>
    ) {
        upstream.collect(ClubChatMessageClubNameCollector(collector))
    }
}
