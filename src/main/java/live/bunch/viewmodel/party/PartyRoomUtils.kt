/*
 * Derives participant pictures and name details from a flow of participant lists. Both use
 * transformLatest, so each new list cancels the previous inner combine and starts a fresh one over
 * the new participants.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

import live.bunch.viewmodel.party.PartyItemParticipantViewModel.ParticipantNameInformation
import live.bunch.viewmodel.profile.DiffableProfilePicture

// Only the first two participants' pictures are combined; missing pictures are dropped.
fun profilePictures(participants: Flow<List<PartyItemParticipantViewModel>>): Flow<List<DiffableProfilePicture>> =
    participants.map { it.map(PartyItemParticipantViewModel::profilePicture) }.transformLatest { flows ->
        if (flows.isEmpty()) emitAll(flowOf(emptyList()))
        else emitAll(combine(flows.take(2)) { it.toList().filterNotNull() })
    }

/**
 * Emits one entry per participant, in list order, whenever any participant's three flows change.
 */
fun nameInformation(
    participants: Flow<List<PartyItemParticipantViewModel>>
): Flow<List<ParticipantNameInformation>> =
    participants.transformLatest {
        // A combine over no flows completes without emitting, so an empty list is emitted
        // directly.
        if (it.isEmpty()) emitAll(flowOf(emptyList()))
        else {
            // Each participant's entry waits until its name, guest and current-user flows have all
            // emitted.
            val flows = it.map { participant ->
                combine(
                    participant.displayName,
                    participant.isGuest,
                    participant.isCurrentUser
                ) { displayName, isGuest, isCurrentUser ->
                    ParticipantNameInformation(
                        displayName,
                        isGuest,
                        isCurrentUser
                    )
                }
            }

            // Nothing is emitted until every participant has an entry.
            emitAll(combine(flows) { it.toList() })
        }
    }
