/*
 * Converts each upstream value, cast to a nullable SpaceLocation, into whether a location is
 * present, and forwards that Boolean downstream.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceLocation

class HasSpaceLocationCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit((value as SpaceLocation?) != null)
}
