package live.bunch.viewmodel.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountType
import live.bunch.model.PartyParticipant
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.profile.UserProfileRepository

/**
 * Sort participants for display: self first, then non-guest accounts, then guests,
 * ordered by display name within each group.
 */
fun sortPartyParticipants(participants: Collection<SortedParticipantItem>): List<SortedParticipantItem> =
    participants.sortedWith(
        compareBy<SortedParticipantItem>(
            { !it.isSelf },
            { it.profile?.accountType == AccountType.GUEST },
            { it.profile?.displayName }
        )
    )

/**
 * Enrich [participants] with profile information and sort them for display.
 *
 * Convenience overload that takes the caller's id from the [AccountRepository]
 * and profiles from the [UserProfileRepository].
 */
fun sortPartyParticipants(
    accountRepository: AccountRepository,
    userProfileRepository: UserProfileRepository,
    participants: Flow<List<PartyParticipant>>
): Flow<List<SortedParticipantItem>> =
    combine(
        accountRepository.identity,
        participants.flatMapLatest { list ->
            if (list.isEmpty()) {
                // Needed because the vararg-style combine over an empty list of flows never emits,
                // so without this branch an empty party would never produce a result and the outer
                // combine would stall.
                flowOf(emptyList())
            } else {
                // Emits only after every participant's profile flow has emitted at least once. A
                // newer participant list cancels the previous profile subscriptions through
                // flatMapLatest. Pairs keep the order of the list, so each profile stays matched
                // to its own participant.
                combine(list.map { participant ->
                    userProfileRepository.profile(participant.accountId).map { participant to it }
                }) { it.toList() }
            }
        }
    ) { accountId, list ->
        sortPartyParticipants(list.map { (participant, profile) ->
            SortedParticipantItem(participant, profile, participant.accountId == accountId)
        })
    }
