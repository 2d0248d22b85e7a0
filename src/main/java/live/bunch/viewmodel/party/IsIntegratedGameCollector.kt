/*
 * Emits true downstream only when the incoming space details are non-null and associated with an
 * integrated game, and false otherwise.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceDetails

class IsIntegratedGameCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<SpaceDetails?> {
    override suspend fun emit(value: SpaceDetails?) {
        collector.emit(value?.isAssociatedWithIntegratedGame == true)
    }
}
