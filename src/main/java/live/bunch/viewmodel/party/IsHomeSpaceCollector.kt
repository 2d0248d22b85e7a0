/*
 * Turns each incoming space-details value into a Boolean passed downstream: true only when its
 * space type is HOME, and false for null.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceType

class IsHomeSpaceCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<SpaceDetails?> {
    override suspend fun emit(value: SpaceDetails?) {
        collector.emit(value?.spaceType == SpaceType.HOME)
    }
}
