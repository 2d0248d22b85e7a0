/*
 * Builds the text for a dialog about blocked users in a party, and reports the user's choice back
 * through a navigation result. It watches the party's details, keeps the participants whose block
 * flag is true, and turns those accounts into profile display names. Both stages use
 * transformLatest, so a new party snapshot or a new blocked list cancels the collection that was
 * in progress.
 */
package live.bunch.viewmodel.party.dialogs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer

class PartyHasBlockedUsersViewModelImpl(
    private val partyId: PartyId,
    private val partyRepository: PartyRepository,
    private val blockRepository: BlockRepository,
    private val userProfileRepository: UserProfileRepository,
    private val resultProducer: NavigationResultProducer<Unit>,
) : PartyHasBlockedUsersViewModel {
    /**
     * Each read of this property builds a new flow chain. A null party, or one with no
     * participants, yields an empty account list.
     */
    override val blockedUsersDisplayNames: Flow<List<String>>
        get() = partyRepository.partyDetails(partyId).transformLatest { details ->
            val accountIdsFlow = if (details == null || details.participants.isEmpty()) {
                flowOf(emptyList<AccountId>())
            } else {
                // combine emits only once every participant's block flow has emitted. For example,
                // participants A and B with only A blocked give [A].
                combine(
                    details.participants.map { participant ->
                        blockRepository.isAccountBlocked(participant.accountId).map { isBlocked ->
                            participant.accountId to isBlocked
                        }
                    },
                ) { results ->
                    results.filter { it.second == true }.map { it.first }
                }
            }

            emitAll(accountIdsFlow)
        }.transformLatest { accountIds ->
            val displayNamesFlow = combine(
                accountIds.map { accountId ->
                    userProfileRepository.profile(accountId).map { profile ->
                        profile?.displayName
                    }
                },
            ) { names ->
                names.filterNotNull()
            }

            // With no blocked accounts, combine gets an empty list and emits nothing, so an empty
            // name list is emitted directly instead.
            emitAll(if (accountIds.isEmpty()) flowOf(emptyList<String>()) else displayNamesFlow)
        }

    /**
     * Join completes the navigation with a Unit result, while going back cancels it.
     */
    override fun onJoinTapped() {
        resultProducer.produce(Unit)
    }

    override fun onGoBackTapped() {
        resultProducer.cancel()
    }
}
