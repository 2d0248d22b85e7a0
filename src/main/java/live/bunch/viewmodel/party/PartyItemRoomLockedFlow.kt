/*
 * Presents an untyped source as a Boolean flow by collecting it through the casting collector; a
 * non-Boolean value aborts collection with an exception.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PartyItemRoomLockedFlow(
    private val source: Flow<Any>,
) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>,
    ) {
        source.collect(
            collector = PartyItemRoomLockedCollector(
                collector = collector,
            )
        )
    }
}
