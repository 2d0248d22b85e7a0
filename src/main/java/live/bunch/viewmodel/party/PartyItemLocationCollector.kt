/*
 * Forwards each upstream value to the wrapped SpaceLocation collector after a cast, so a value of
 * another type makes emit throw.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceLocation

class PartyItemLocationCollector<T>(
    private val collector: FlowCollector<SpaceLocation>,
) : FlowCollector<T> {

    override suspend fun emit(
        value: T,
    ) {
        collector.emit(
            value = value as SpaceLocation,
        )
    }
}
