/*
 * Adapts a space-details flow into a Boolean flow. Each collection maps the upstream values
 * through HomeEmitState.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceDetails

class HomeFlow(private val flow: Flow<SpaceDetails?>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        flow.collect(HomeEmitState(collector))
    }
}
