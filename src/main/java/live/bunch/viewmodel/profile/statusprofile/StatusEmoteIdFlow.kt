/*
 * Projects a stream of account status updates onto their emote ids. Each collect wraps the given
 * collector in a StatusEmoteIdFlowCollector and collects upstream again.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.asset.EmoteId
import live.bunch.model.status.AccountStatusUpdate

class StatusEmoteIdFlow(private val upstream: Flow<AccountStatusUpdate?>) :
    Flow<EmoteId?> {
    override suspend fun collect(collector: FlowCollector<EmoteId?>) {
        upstream.collect(
            StatusEmoteIdFlowCollector(
                collector
            )
        )
    }
}
