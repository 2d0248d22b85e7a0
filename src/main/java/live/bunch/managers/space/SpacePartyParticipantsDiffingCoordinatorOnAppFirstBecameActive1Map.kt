/*
 * Converts a Flow of ParticipantsDiff into a Flow of account-id sets; each collect wraps the
 * caller's collector so every diff is re-emitted as its new set.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.AccountId

internal class SpacePartyParticipantsDiffingCoordinatorOnAppFirstBecameActive1Map(private val upstream: Flow<ParticipantsDiff>) :
        Flow<Set<AccountId>> {
    override suspend fun collect(collector: FlowCollector<Set<AccountId>>) {
        upstream.collect(SpacePartyParticipantsDiffingCoordinatorOnAppFirstBecameActive1MapCollector(collector))
    }
}
