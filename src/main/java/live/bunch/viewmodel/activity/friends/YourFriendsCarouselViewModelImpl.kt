/*
 * Builds the friends carousel for the activity picker from the user's friends list, narrowed by
 * the search term flow. Friends are split into the set of parties that online friends are in,
 * online friends outside any party, and offline friends. Party ids are looked up through the party
 * repository and ranked against the current space's breakout party. The three groups are joined in
 * that order, and the update-status and add-friends items are added at the end. The shared flows
 * run in the injected coroutine scope and replay their latest value to new collectors.
 */
package live.bunch.viewmodel.activity.friends

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.model.PartyId
import live.bunch.model.friend.FriendDetails
import live.bunch.model.friend.OnlineStatus
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.modules.my_party.sections.rankParties
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class YourFriendsCarouselViewModelImpl(
    override val scope: Scope,
    internal val searchTerm: Flow<String>
) : SelectActivityViewModel.YourFriendsCarouselViewModel, KoinScopeComponent {

    override val diffableKey = DiffableKey("your_friends_carousel")

    internal val partyRepository: PartyRepository by inject()
    private val spaceRepository: SpaceRepository by inject()
    internal val friendsRepository: FriendsRepository by inject()
    private val coroutineScope: CoroutineScope by inject()
    internal val abTestingRepository: AbTestingRepository by inject()

    internal data class FriendsPartition(
        val activeParties: Set<PartyId>,
        val onlineFriendsNotInParty: List<FriendDetails>,
        val offlineFriends: List<FriendDetails>
    )

    /**
     * One partition is shared by the party, online and offline flows, so the friends and search
     * pipeline runs once for all of them; replay = 1 hands the latest partition to a collector
     * that joins later.
     */
    private val friendsPartition: SharedFlow<FriendsPartition> by lazy {
        // The space value is dropped, but each new space emission still restarts the search
        // mapping below on the latest friends map.
        combine(friendsRepository.getFriends(), spaceRepository.currentSpace) { friends, currentSpace ->
            friends to currentSpace
        }.flatMapLatest { (friendsMap, _) ->
            // Narrow the friends down to those matching the current search term
            searchTerm.map { term ->
                friendsMap.filterValues { it.name.contains(term, ignoreCase = true) }
            }
        }.map { friendsMap ->
            val online = friendsMap
                .filterValues { it.onlineStatus != OnlineStatus.OFFLINE && it.onlineStatus != OnlineStatus.INVISIBLE }
                .toList()
                .map { it.second }

            // Online and offline are exact complements: OFFLINE and INVISIBLE count as offline,
            // and every other status counts as online.
            val offline = friendsMap
                .filterValues { it.onlineStatus == OnlineStatus.OFFLINE || it.onlineStatus == OnlineStatus.INVISIBLE }
                .toList()
                .map { it.second }

            val activePartyIds = mutableSetOf<PartyId>()
            val onlineNotInParty = mutableListOf<FriendDetails>()

            // An online friend with a partyId adds only that party to the set, so three friends in
            // one party give one party entry and no friend entries. Online friends with no party
            // are listed on their own.
            online.forEach { friend ->
                val partyId = friend.partyId
                if (partyId != null) {
                    activePartyIds.add(partyId)
                } else {
                    onlineNotInParty.add(friend)
                }
            }

            FriendsPartition(
                activeParties = activePartyIds,
                onlineFriendsNotInParty = onlineNotInParty,
                offlineFriends = offline
            )
        }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)
    }

    /**
     * flatMapLatest drops the old party subscriptions whenever the space or the party id set
     * changes, then rebuilds them for the new ids.
     */
    private val activeParties: Flow<List<SelectActivityViewModel.PartyItemViewModel>> =
        combine(spaceRepository.currentSpace, friendsPartition.map { it.activeParties }) { currentSpace, partyIds ->
            currentSpace to partyIds
        }.flatMapLatest { (currentSpace, partyIds) ->
            val partyDetailsFlows = partyIds.map { partyRepository.getParty(it) }

            // combine waits for every party flow to emit before it emits, and emits nothing for
            // no flows, so an empty id set gives one empty list instead. Breakout details are
            // null when there is no current space or no breakout party. Ranking sets the order,
            // and only each party's id is kept to build its item.
            if (partyDetailsFlows.isEmpty()) {
                flowOf(emptyList<SelectActivityViewModel.PartyItemViewModel>())
            } else combine(partyDetailsFlows) { partyDetailsArray ->
                rankParties(
                    currentSpace?.breakoutParty?.partyDetails,
                    partyDetailsArray
                ).map { partyDetails ->
                    createPartyItemViewModel(partyDetails.id)
                }
            }
        }

    private val onlineFriendsNotInParty: Flow<List<SelectActivityViewModel.FriendItemViewModel>> =
        friendsPartition.map { partition ->
            partition.onlineFriendsNotInParty
                .map { friendDetails ->
                    createFriendItemViewModel(friendDetails)
                }
        }

    private val offlineFriends: Flow<List<SelectActivityViewModel.FriendItemViewModel>> =
        friendsPartition
            .map { partition ->
                partition.offlineFriends
                    .map { friendDetails ->
                        createFriendItemViewModel(friendDetails)
                    }
            }

    /**
     * Nothing is emitted until all three lists have a value, and parties always come before online
     * friends, which come before offline friends.
     */
    private val carouselContentItems: Flow<List<SelectActivityViewModel.ItemViewModel>> =
        combine(activeParties, onlineFriendsNotInParty, offlineFriends) { activeParties, onlineFriendsNotInParty, offlineFriends ->
            (activeParties + onlineFriendsNotInParty + offlineFriends)
        }

    /**
     * The two fixed items are created once and reused in every emitted list, so the same instances
     * appear each time.
     */
    internal val updateStatusItemViewModel: UpdateStatusItemViewModelImpl by lazy {
        UpdateStatusItemViewModelImpl(scope = scope)
    }

    internal val addFriendsItemViewModel: AddFriendsItemViewModelImpl by lazy {
        AddFriendsItemViewModelImpl(scope = scope)
    }

    override val carouselItems : Flow<List<SelectActivityViewModel.ItemViewModel>>
        get() = carouselContentItems.flatMapLatest {
            // Both branches end with the update-status and add-friends items, so an empty result
            // still shows exactly those two.
            if (it.isNotEmpty()) {
                flowOf(
                    it + listOf(updateStatusItemViewModel, addFriendsItemViewModel)
                )
            } else {
                flowOf(
                    listOf(updateStatusItemViewModel, addFriendsItemViewModel)
                )
            }
        }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)

    /**
     * Every new party list creates fresh item view models that share this carousel's Koin scope,
     * and the same holds for friend items.
     */
    private fun createPartyItemViewModel(partyId: PartyId): SelectActivityViewModel.PartyItemViewModel =
        PartyItemViewModelImpl(partyId, scope)

    internal fun createFriendItemViewModel(friendDetails: FriendDetails): SelectActivityViewModel.FriendItemViewModel =
        FriendItemViewModelImpl(friendDetails, scope)

}
