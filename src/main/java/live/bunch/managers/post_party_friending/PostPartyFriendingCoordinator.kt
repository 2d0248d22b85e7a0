/*
 * Tracks who the user shares a breakout party with and, when that party ends or is swapped for
 * another, offers to friend them. On first app activation it starts two collectors in the injected
 * scope: one gathers friend ids, the other feeds each change of the current space's party to
 * onPartyChanged. That method detects leaving a party, then runs postPartyFriending and
 * friendsRepository.onPartyLeft on a snapshot of the participant set before clearing and refilling
 * it. postPartyFriending drops friends, blocked accounts and requests waiting on them, keeps only
 * registered profiles, and navigates with the ids sorted.
 */
package live.bunch.managers.post_party_friending

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import live.bunch.model.AccountId
import live.bunch.model.AccountType
import live.bunch.model.PartyDetails
import live.bunch.model.PartyStatus
import live.bunch.model.space.SpaceType
import live.bunch.repository.AppActiveDependency
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.ActiveExperiments
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.coroutines.withPreviousValue
import live.bunch.viewmodel.party.dialogs.PostPartyFriendingViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PostPartyFriendingCoordinator : AppActiveDependency, KoinComponent {

    private val friendsRepository: FriendsRepository by inject()
    private val blockRepository: BlockRepository by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val accountRepository: AccountRepository by inject()
    private val userProfileRepository: UserProfileRepository by inject()
    private val postPartyFriendingNavigator: PostPartyFriendingViewModel.Navigator by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    private val scope: CoroutineScope by inject()

    /**
     * Other participants seen since the last departure, never including the user's own identity.
     */
    private val allSeenParticipantIds = mutableSetOf<AccountId>()

    /**
     * This class only adds to it, so someone who was a friend at any point is still excluded
     * later.
     */
    internal val allSeenFriendIds = mutableSetOf<AccountId>()

    /**
     * Kept as a flow and read with first() only when a party is left.
     */
    private val isInEasyFriendingInPubSpace = abTestingRepository.variant(
        experiment = ActiveExperiments.EASY_FRIENDING_IN_PUB_SPACES.id,
    )

    override fun onAppFirstBecameActive() {
        scope.launch {
            friendsRepository.friends.collect { friendList ->
                allSeenFriendIds.addAll(friendList.keys)
            }
        }
        // Each emission arrives paired with the one before it, so only the previous side needs the
        // space type.
        scope.launch {
            spaceRepository.currentSpace
                .map { it?.breakoutParty?.partyDetails to it?.spaceDetails?.spaceType }
                .withPreviousValue()
                .collect { tuple ->
                    onPartyChanged(
                        previousParty = tuple.previous.first,
                        previousSpaceType = tuple.previous.second,
                        currentParty = tuple.current.first,
                    )
                }
        }
    }

    private suspend fun onPartyChanged(
        previousParty: PartyDetails?,
        previousSpaceType: SpaceType?,
        currentParty: PartyDetails?,
    ) {
        // Example: previous party A and current null or party B gives true; a null previous party
        // gives false.
        val previousIdChanged = previousParty != null && currentParty?.id != previousParty.id
        val previousWasActive = previousParty?.status == PartyStatus.ACTIVE
        // Covers the same party id going from ACTIVE to another status or disappearing.
        val previousEnded = previousWasActive && currentParty?.status != PartyStatus.ACTIVE
        val leftHome = previousSpaceType == SpaceType.HOME
        // Exposure is recorded on every change whose previous space was not HOME, including a null
        // previous type.
        if (!leftHome) {
            abTestingRepository.expose(experimentId = ActiveExperiments.EASY_FRIENDING_IN_PUB_SPACES.id)
        }

        if (previousIdChanged || previousEnded) {
            val postPartyFriendingVariant = isInEasyFriendingInPubSpace.first()
            // Leaving HOME always offers friending; other spaces only when the variant value is
            // "on".
            if (postPartyFriendingVariant.value == "on" || leftHome) {
                postPartyFriending(
                    allSeenParticipantIds = allSeenParticipantIds.toSet(),
                )
            }

            // Runs whatever the variant, so the repository hears of every departure.
            friendsRepository.onPartyLeft(
                allSeenParticipantIds = allSeenParticipantIds.toSet(),
            )
            // Cleared only after toSet copies were handed on above.
            allSeenParticipantIds.clear()
        }

        // Filled after the departure check, so the current party's people become the set used at
        // the next change.
        currentParty?.participants?.forEach { participant ->
            if (participant.accountId != accountRepository.identity.first()) {
                allSeenParticipantIds.add(participant.accountId)
            }
        }
    }

    private suspend fun postPartyFriending(
        allSeenParticipantIds: Set<AccountId>
    ) {
        val currentFriendRequests = friendsRepository.pendingFriendRequests.first()
        val waitingOnThemList = currentFriendRequests.waitingOnThemRequests.map { it.accountId }.toSet()

        val blockedAccountIds = blockRepository.listBlockedAccounts().filterNotNull().first().map {
            it.blockedAccountId
        }.toSet()

        // Example: seen {a, b, c}, friend b, blocked c, nothing pending gives {a}.
        val filteredPartyParticipants =
            allSeenParticipantIds - allSeenFriendIds - blockedAccountIds - waitingOnThemList

        if (filteredPartyParticipants.isEmpty()) {
            return
        }

        // Waits for the first non-null profile of every remaining participant.
        val accountIdsAndTypes = combine(
            filteredPartyParticipants.map { accountId ->
                userProfileRepository.profile(accountId).filterNotNull().take(1)
            },
        ) {
            // Accounts that are not REGISTERED are dropped.
            it.mapNotNull { profile ->
                if (profile.accountType == AccountType.REGISTERED) {
                    profile.id
                } else {
                    null
                }
            }
        }.first()

        if (accountIdsAndTypes.isNotEmpty()) {
            // Sorting by raw value gives the dialog a stable order.
            postPartyFriendingNavigator.navigateToPostPartyFriendingViewModel(
                accountIds = accountIdsAndTypes.sortedBy { accountId -> accountId.rawValue },
            )
        }
    }
}
