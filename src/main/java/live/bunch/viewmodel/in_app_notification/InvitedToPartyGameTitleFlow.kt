/*
 * Each collect call wraps the caller's collector in a new InvitedToPartyGameTitleCollector, so
 * upstream String values arrive cast and in upstream order.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InvitedToPartyGameTitleFlow(
    private val upstream: Flow<String>,
): Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect(
            InvitedToPartyGameTitleCollector(collector)
        )
}
