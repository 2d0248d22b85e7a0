/*
 * Forwards each party list as a set, so entries equal to an earlier one collapse; an empty list
 * becomes an empty set.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyDetails

class PartyDetailsSetCollector(
    private val collector: FlowCollector<Set<PartyDetails>>,
) : FlowCollector<List<PartyDetails>> {

    override suspend fun emit(value: List<PartyDetails>) {
        collector.emit(value.toSet())
    }

}
