/*
 * Maps each Space from the source flow to its breakout party's status, emitting one value per
 * upstream Space.
 */
package live.bunch.youtube

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyStatus
import live.bunch.model.space.Space

public class PartyStatusFlow(private val sourceFlow: Flow<Space?>) :
    Flow<PartyStatus?> {

    override suspend fun collect(collector: FlowCollector<PartyStatus?>) {
        sourceFlow.collect(object : FlowCollector<Space?> {
            override suspend fun emit(value: Space?) {
                // A null Space, breakoutParty or partyDetails produces an emitted null rather than
                // a skipped value, so downstream sees an entry for every upstream Space.
                val status: PartyStatus? = value
                    ?.breakoutParty
                    ?.partyDetails
                    ?.status

                collector.emit(status)
            }
        })
    }
}
