/*
 * Presents a Flow<Any?> as a Flow<EmoteId>. Each collect wraps the downstream collector in
 * StatusEmoteFlowCollector, which casts every upstream value.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.asset.EmoteId

class StatusEmoteFlow(
    private val flow: Flow<Any?>
) : Flow<EmoteId> {

    override suspend fun collect(collector: FlowCollector<EmoteId>) {
        flow.collect(StatusEmoteFlowCollector(collector))
    }
}
