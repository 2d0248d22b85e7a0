/*
 * Collector that receives each ParticipantsDiff and emits only its new field downstream,
 * discarding the rest of the diff.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId

internal class SpacePartyParticipantsDiffingCoordinatorOnAppFirstBecameActive1MapCollector(private val downstream: FlowCollector<Set<AccountId>>) :
        FlowCollector<ParticipantsDiff> {
    override suspend fun emit(value: ParticipantsDiff) {
        downstream.emit(value.new)
    }
}
