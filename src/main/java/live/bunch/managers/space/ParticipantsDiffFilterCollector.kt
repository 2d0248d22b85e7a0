/*
 * Sends a current-and-previous PartyDetails tuple to the wrapped collector only when the supplied
 * predicate returns true.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyDetails
import live.bunch.repository.utils.CurrentAndPreviousTuple

class ParticipantsDiffFilterCollector(
    private val collector: FlowCollector<CurrentAndPreviousTuple<PartyDetails>>,
    private val filter: (value: CurrentAndPreviousTuple<PartyDetails>) -> Boolean,
) : FlowCollector<CurrentAndPreviousTuple<PartyDetails>> {
    override suspend fun emit(value: CurrentAndPreviousTuple<PartyDetails>) {
        // The predicate runs once per tuple. If it throws, the exception propagates out of emit
        // and ends the collection.
        if (filter(value)) {
            collector.emit(value)
        }
    }
}
