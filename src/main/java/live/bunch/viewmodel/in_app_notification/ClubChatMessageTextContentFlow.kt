/*
 * Passes upstream text through unchanged, and collect returns when upstream completes, rethrowing
 * any upstream or downstream failure.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClubChatMessageTextContentFlow(
    private val upstream: Flow<String>
): Flow<String> {
    override suspend fun collect(
        collector: FlowCollector<String>
    ) {
        upstream.collect(ClubChatMessageTextContentCollector(collector))
    }
}
