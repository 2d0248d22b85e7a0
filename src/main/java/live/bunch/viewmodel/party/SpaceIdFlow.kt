/*
 * Exposes a flow of space ids derived from a space-details flow. Nothing runs upstream until
 * collect is called, and this happens once per collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceId

class SpaceIdFlow(private val flow: Flow<SpaceDetails>) : Flow<SpaceId> {
    override suspend fun collect(collector: FlowCollector<SpaceId>) {
        flow.collect(SpaceIdEmitState(collector))
    }
}
