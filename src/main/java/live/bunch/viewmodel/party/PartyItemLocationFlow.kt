/*
 * Turns an untyped source into a SpaceLocation flow: each collect subscribes to the source anew
 * and passes every value through the casting collector unbuffered.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceLocation

class PartyItemLocationFlow(
    private val source: Flow<Any>,
) : Flow<SpaceLocation> {

    override suspend fun collect(
        collector: FlowCollector<SpaceLocation>,
    ) {
        source.collect(
            collector = PartyItemLocationCollector(
                collector = collector,
            )
        )
    }
}
