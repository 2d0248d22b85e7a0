/*
 * Turns each current/previous PartyDetails pair into a ParticipantsDiff and passes it downstream.
 * For every pair it reads the current account identity, reduces both participant lists to
 * account-id sets through the coordinator, and emits the ids added, the ids removed and the full
 * current set.
 */
package live.bunch.managers.space

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import live.bunch.model.AccountId
import live.bunch.model.PartyDetails
import live.bunch.repository.utils.CurrentAndPreviousTuple

internal class ParticipantsDiffMapCollector(
    private val collector: FlowCollector<ParticipantsDiff>,
    private val coordinator: SpacePartyParticipantsDiffingCoordinator
) : FlowCollector<CurrentAndPreviousTuple<PartyDetails?>> {

    override suspend fun emit(tuple: CurrentAndPreviousTuple<PartyDetails?>) {
        // Suspends until the identity flow yields a value, and re-reads it for every tuple, so a
        // changed identity affects later diffs.
        val id: AccountId? = coordinator.accountRepository.identity.first()

        // A null PartyDetails or null participant list counts as an empty set, so going from null
        // to a party with {a} reports {a} as added.
        val previousAccountIds = tuple.previous?.participants
            ?.let { participants ->
                coordinator.participantsDiffAccountIds(participants, id)
            } ?: emptySet()

        val currentAccountIds = tuple.current?.participants
            ?.let { participants ->
                coordinator.participantsDiffAccountIds(participants, id)
            } ?: emptySet()

        // Set differences: previous {a,b} and current {b,c} give removed {a} and added {c}, while
        // {b,c} is still emitted as the current set.
        val accountIdsRemoved = previousAccountIds - currentAccountIds
        val accountIdsAdded = currentAccountIds - previousAccountIds

        collector.emit(
            ParticipantsDiff(
                accountIdsAdded,
                accountIdsRemoved,
                currentAccountIds
            )
        )
    }
}
