/*
 * Builds the friends section of the party module by merging three streams into one list of item
 * view models. The first stream is active parties, ranked against the current space's breakout
 * party. The second is online friends who are not in a party, and the third is offline friends.
 * The merged list is shared with a replay of one, visibility is derived from the search state and
 * that list, and dependencies resolve from the given Koin scope.
 */
package live.bunch.viewmodel.party.modules.my_party.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import live.bunch.model.PartyId
import live.bunch.model.Timestamp
import live.bunch.model.friend.AccountPresenceStatus.Status
import live.bunch.model.friend.FriendDetails
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.MyPartyModuleViewModel.MyPartyItemViewModel
import live.bunch.viewmodel.party.MyPartyModuleViewModel.PartyItemViewModel
import live.bunch.viewmodel.party.MyPartyModuleViewModel.YourFriendsSectionViewModel
import live.bunch.viewmodel.party.modules.my_party.items.FriendItemViewModelImpl
import live.bunch.viewmodel.party.modules.my_party.items.InviteFriendsPartyItemViewModelImpl
import live.bunch.viewmodel.party.modules.my_party.items.PartyItemViewModelImpl
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class YourFriendsSectionViewModelImpl(
    searchTerm: Flow<String>,
    isSearching: Flow<Boolean>,
    activeParties: Flow<Set<PartyId>>,
    onlineFriendsNotInParty: Flow<List<FriendDetails>>,
    offlineFriends: Flow<List<FriendDetails>>,
    override val scope: Scope,
) : YourFriendsSectionViewModel, CollapsableListSectionViewModel<MyPartyItemViewModel>, KoinScopeComponent {

    private val partyRepository: PartyRepository by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * Built on first use and then reused, so every fallback emission hands out the same invite
     * item instance.
     */
    private val inviteFriendsPartyitemViewModel by lazy { InviteFriendsPartyItemViewModelImpl(scope) }

    override val diffableKey: DiffableKey = DiffableKey("onlineFriendsSection")

    /**
     * When the current space or the set of active party ids changes, transformLatest cancels the
     * previous inner combine and builds a new one over each party's details flow.
     */
    private val partyItems = combine(
        spaceRepository.currentSpace,
        activeParties,
        ::Pair,
    ).transformLatest { (space, activeParties) ->
        emitAll(
            activeParties
                .map(partyRepository::partyDetails)
                .let {
                    when {
                        // An empty set emits an explicit empty list, because combine over no flows
                        // emits nothing and the outer combine waits for every source to emit once.
                        it.isEmpty() ->
                            flowOf(emptyList())
                        else ->
                            combine(it) { activePartyArray ->
                                rankParties(
                                    space?.breakoutParty?.partyDetails,
                                    *activePartyArray,
                                ).map { party ->
                                    createPartyItemViewModel(party.id)
                                }
                            }
                    }
                }
        )
    }

    private val friendItems = onlineFriendsNotInParty.map { details ->
        details.sortedByDescending {
            // Descending duration puts the friendships that started most recently first.
            it.friendshipStartTimestamp.duration
        }.map {
            createFriendItemViewModel(it)
        }
    }

    /**
     * Friends whose status is not Offline sort as Timestamp(0), so they fall after everyone with a
     * lastSeen value.
     */
    private val offlineFriendItems = offlineFriends.map { details ->
        details.sortedByDescending {
            (it.presenceStatus.status as? Status.Offline)?.lastSeen ?: Timestamp(0)
        }.map {
            createFriendItemViewModel(it)
        }
    }

    /**
     * Parties come first, then online friends, then offline friends. With WhileSubscribed the
     * upstream stops when the last collector leaves, and replay of one gives a new collector the
     * latest list at once.
     */
    override val items = combine(
        partyItems,
        friendItems,
        offlineFriendItems,
    ) { partyItems, friendItems, offlineFriendItems ->
        // Fall back to the invite item when there is nothing else to list
        (partyItems + friendItems + offlineFriendItems).ifEmpty {
            listOf(inviteFriendsPartyitemViewModel)
        }
    }.shareIn(coroutineScope, WhileSubscribed(), replay = 1)

    /**
     * For example, a term of "  " with isSearching false shows the section, while any non-blank
     * term hides it.
     */
    override val isVisible = combine(
        searchTerm,
        isSearching,
        items,
    ) { term, isSearching, items ->
        term.isBlank() && !isSearching && items.isNotEmpty()
    }

    /**
     * Every new emission creates fresh item view models for the same ids.
     */
    private fun createPartyItemViewModel(partyId: PartyId): PartyItemViewModel {
        return PartyItemViewModelImpl(partyId, scope)
    }

    private fun createFriendItemViewModel(friendDetails: FriendDetails): FriendItemViewModelImpl {
        return FriendItemViewModelImpl(friendDetails, scope)
    }
}
