/*
 * Maps each incoming space-details value to whether its type is HOME. A null value forwards false,
 * never null.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceType

class HomeEmitState(private val collector: FlowCollector<Boolean?>) : FlowCollector<SpaceDetails?> {
    override suspend fun emit(value: SpaceDetails?) {
        collector.emit(value?.spaceType === SpaceType.HOME)
    }
}
