/*
 * Builds the contextual-home section that lists the parties happening now. Both visibility and
 * items come from combining the current space with the stream of active party IDs. For items, each
 * change of space or ID set drops the previous per-party subscriptions and subscribes to every
 * party's details. The details are then ranked and each is wrapped in an item view model built
 * from the dependencies this class holds.
 */
package live.bunch.viewmodel.space.contextual_home.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.PartyId
import live.bunch.model.space.SpaceType
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.JoinActionTypeHelper
import live.bunch.viewmodel.party.PartyModalViewModel
import live.bunch.viewmodel.party.modules.my_party.sections.rankParties
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel
import live.bunch.viewmodel.space.contextual_home.items.PartyItemViewModelImpl
import live.bunch.viewmodel.user_profile.UserProfileViewModel

class PartiesHappeningSectionViewModelImpl(
    activeParties: Flow<Set<PartyId>>,
    private val accountRepository: AccountRepository,
    internal val partyRepository: PartyRepository,
    private val gamesRepository: GamesRepository,
    private val userProfileRepository: UserProfileRepository,
    private val spaceRepository: SpaceRepository,
    private val friendsRepository: FriendsRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val partyModalNavigator: PartyModalViewModel.Navigator,
    private val chatNavigator: DirectChatViewModel.Navigator,
    private val spaceInstanceJoiner: SpaceInstanceJoiner,
    private val joinActionTypeHelper: JoinActionTypeHelper,
    private val scope: CoroutineScope,
    private val featureFlags: FeatureFlags
) : ContextualHomeViewModel.PartiesHappeningSectionViewModel,
    CollapsableListSectionViewModel<ContextualHomeViewModel.ContextualHomeItemViewModel> {
    /**
     * Kept as a property so both `isVisible` and `items` read the same upstream set.
     */
    private val activeParties = activeParties

    /**
     * Shown only when the current space is not HOME and at least one party is active. A null space
     * or missing details gives a null type, which is not HOME, so a null space with two active IDs
     * is visible and an empty set is hidden.
     */
    override val isVisible: Flow<Boolean> = combine(spaceRepository.currentSpace, activeParties) { space, set ->
        val spaceType = space?.spaceDetails?.spaceType

        spaceType != SpaceType.HOME && set.isNotEmpty()
    }

    /**
     * A fixed key for this section, so it stays the same across emissions.
     */
    override val diffableKey: DiffableKey = DiffableKey("partiesHappening")

    // Ranks the active parties against the current space's breakout party
    override val items: Flow<List<ContextualHomeViewModel.PartyItemViewModel>>
        get() = combine(
            spaceRepository.currentSpace,
            activeParties
        ) { a, b -> a to b }.flatMapLatest { (space, partyIds) ->
            partyIds.map { partyId ->
                partyRepository.partyDetails(partyId)
            }.let { flows ->
                if (flows.isEmpty()) {
                    // `combine` over zero flows emits nothing, so an explicit empty list is needed
                    // to clear the section when no parties are active.
                    flowOf(emptyList())
                } else {
                    // This emits only after every party's details flow has emitted once. After
                    // that, any single party update re-ranks the whole list and rebuilds every
                    // item view model.
                    combine(flows) { parties ->
                        rankParties(space?.breakoutParty?.partyDetails, parties)
                            .map { createPartyItemViewModel(it.id) }
                    }
                }
            }
        }

    /**
     * Each call creates a new instance bound to the given party ID and to this section's coroutine
     * scope.
     */
    private fun createPartyItemViewModel(id: PartyId) =
        PartyItemViewModelImpl(
            accountRepository,
            gamesRepository,
            partyRepository,
            userProfileRepository,
            spaceRepository,
            friendsRepository,
            profileViewModelHelper,
            asyncExecutorProvider,
            hapticFeedbackProducer,
            userProfileNavigator,
            partyModalNavigator,
            chatNavigator,
            spaceInstanceJoiner,
            joinActionTypeHelper,
            id,
            scope,
            featureFlags,
        )
}
