/*
 * Drives a club member row by turning injected repositories into cold flows: friend details feed
 * presence, party and game data, and these feed the action type with its enabled and loading
 * state. Each getter builds a fresh chain on access, so separate collectors share no upstream
 * work. Join, knock and remove run on separate async executors whose loading flags feed the button
 * and the row. The three-dot menu runs in the injected coroutine scope and waits there for the
 * options screen's choice and, when removing, for the member removal confirmation.
 */
package live.bunch.viewmodel.clubs

import amplitude.ampli.SpacesSpaceEntered.EnteredVia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.GameDetails
import live.bunch.model.PartyDetails
import live.bunch.model.Presence
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.chat.ChatId
import live.bunch.model.clubs.ClubId
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails
import live.bunch.model.space.SpaceLocation
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.platform.HapticFeedbackProducer.HapticFeedbackType
import live.bunch.platform.TimestampProvider
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.clubs.ClubDetailsViewModel.UserItemViewModel.ActionType
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.safety.UserSafetyViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.space.contextual_home.BunchUserOptionsViewModel
import live.bunch.viewmodel.user_profile.UserProfileViewModel
import live.bunch.viewmodel.util.accountPresenceToPresence
import live.bunch.viewmodel.util.friendSpaceLocation
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * One club member row of the club details screen (here now and not here). Presence, party and
 * game come from the member's friend details, so for members who are not friends they stay empty.
 */
class ClubUserItemViewModelImpl(
    override val scope: Scope,
    val accountId: AccountId,
    private val clubId: ClubId,
) : ClubDetailsViewModel.UserItemViewModel, KoinScopeComponent {
    /**
     * Each dependency resolves lazily from this item's scope on first access. The executors below
     * are created during construction, so asyncExecutorProvider and spaceInstanceJoiner are
     * resolved then.
     */
    private val accountRepository: AccountRepository by inject()
    private val clubsRepository: ClubsRepository by inject()
    val friendsRepository: FriendsRepository by inject()
    val gamesRepository: GamesRepository by inject()
    val partyRepository: PartyRepository by inject()
    private val spaceRepository: SpaceRepository by inject()
    private val chatRepository: ChatRepository by inject()
    private val userProfileRepository: UserProfileRepository by inject()
    private val timestampProvider: TimestampProvider by inject()
    private val hapticFeedbackProducer: HapticFeedbackProducer by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val profileViewModelHelper: ProfileViewModelHelper by inject()
    val userPresenceHelper: UserPresenceHelper by inject()
    private val userSafetyViewModelHelper: UserSafetyViewModelHelper by inject()
    private val waveViewModelHelper: WaveViewModelHelper by inject()
    private val spaceInstanceJoiner: SpaceInstanceJoiner by inject()
    private val userProfileNavigator: UserProfileViewModel.Navigator by inject()
    private val bunchUserOptionsNavigator: BunchUserOptionsViewModel.Navigator by inject()
    private val confirmRemoveClubMemberNavigator: ConfirmRemoveClubMemberViewModel.Navigator by inject()
    /**
     * onThreeDotButtonTapped launches here, so waiting for the menu and the confirm dialog lasts
     * only as long as this scope is active.
     */
    private val coroutineScope: CoroutineScope by inject()

    /**
     * Rows are told apart by the member's account id, so the same member keeps the same row across
     * updates.
     */
    override val diffableKey: DiffableKey = DiffableKey(accountId.rawValue)

    /**
     * Rebuilt on each access, so every flow derived from it below starts its own collection of the
     * friends list.
     */
    private val friendDetails: Flow<FriendDetails?> get() = FriendDetailsFlow(friendsRepository.friends, this)

    /**
     * transformLatest cancels the presence lookup for stale friend details as soon as new ones
     * arrive; the map only widens the type.
     */
    private val userPresence: Flow<UserPresenceHelper.Presence?>
        get() = friendDetails
            .transformLatest { ClubUserItemViewModelImplUserPresenceFlatMap(this@ClubUserItemViewModelImpl)(this, it) }
            .map { it as UserPresenceHelper.Presence? }

    /**
     * Same latest-wins switching as userPresence, yielding the member's account presence status.
     */
    private val accountPresence: Flow<AccountPresenceStatus?>
        get() = friendDetails
            .transformLatest { AccountPresenceTransform(this@ClubUserItemViewModelImpl)(this, it) }
            .map { it as AccountPresenceStatus? }

    /**
     * No presence gives null party details, which downstream reads as no party, unlocked and
     * nothing to knock.
     */
    private val partyDetails: Flow<PartyDetails?> get() = userPresence.map { it?.partyDetails }

    /**
     * Game details follow the latest presence; a presence change cancels the previous lookup.
     */
    private val gameDetails: Flow<GameDetails?>
        get() = userPresence
            .transformLatest { GameDetailsTransform(this@ClubUserItemViewModelImpl)(this, it) }
            .map { it as GameDetails? }

    /**
     * Recomputed for the latest party only, so switching parties discards the knock state of the
     * old one.
     */
    private val isPartyKnocked: Flow<Boolean>
        get() = partyDetails.transformLatest { PartyKnockedTransform(this@ClubUserItemViewModelImpl)(this, it) }

    /**
     * Lazy, so the safety controller is created only when isLoading is first read or a report or
     * block is chosen.
     */
    private val safetyFlowController by lazy { userSafetyViewModelHelper.forAccountId(accountId) }

    /**
     * Each executor has its own loading flag; knock and remove failures go to the default error
     * handler.
     */
    private val knockExecutor = asyncExecutorProvider.newExecutor("Knock", fallbackToDefaultErrorHandler())
    /**
     * Join failures go to the joiner's own error handler for this account instead of the default
     * one.
     */
    private val joinExecutor =
        asyncExecutorProvider.newExecutor("Join", spaceInstanceJoiner.joinErrorHandler(null, accountId))
    private val removeExecutor = asyncExecutorProvider.newExecutor("RemoveFromClub", fallbackToDefaultErrorHandler())

    override val profilePicture: Flow<ProfilePicture?>
        get() = profileViewModelHelper.forAccountId(accountId).profilePicture
    /**
     * A missing profile yields a null name, which also stops the remove-from-club path below
     * before any confirmation.
     */
    override val displayName: Flow<String?>
        get() = userProfileRepository.profile(accountId).map { it?.displayName }

    override val lastSeen: Flow<Timestamp?>
        get() = accountPresence.map { LastSeenResolver()(it) }

    /**
     * Presence is derived from the account status with party and space lookups, so non-friends
     * with no status get none.
     */
    override val presence: Flow<Presence?>
        get() = accountPresenceToPresence(partyRepository, spaceRepository, timestampProvider, accountPresence)

    /**
     * With no presence or no space instance the inner flow is flowOf(null), so location keeps
     * emitting null instead of stalling.
     */
    override val location: Flow<SpaceLocation?>
        get() = friendSpaceLocation(
            accountRepository,
            userProfileRepository,
            userPresence.flatMapLatest { presence ->
                presence?.spaceInstanceId?.let { spaceRepository.spaceDetails(it) } ?: flowOf(null)
            },
            accountId,
        )

    /**
     * Emits null when the game or its title is missing, so the row clears the name rather than
     * keeping an old one.
     */
    override val gameName: Flow<String?> get() = ClubUserItemGameNameFlow(gameDetails)
    override val gameIconUrl: Flow<URL?> get() = gameDetails.map { it?.icon?.url }
    /**
     * Counts unread messages in the direct chat with this member, not in the club chat.
     */
    override val unreadMessageCount: Flow<Int?> get() = chatRepository.unreadCount(ChatId.Direct(accountId))

    override val isCurrentUser: Flow<Boolean?>
        get() = IsAccountFlow(accountRepository.identity as Flow<AccountId>, this)

    /**
     * Members who are not friends get no action; see ActionTypeResolver for friends.
     */
    override val actionType: Flow<ActionType?>
        get() = combine(friendDetails, spaceRepository.currentSpace, accountPresence, partyDetails) {
            // combine emits only after all four flows have emitted once; from then on a change in
            // any of them recomputes the action.
            friendDetails, currentSpace, accountStatus, partyDetails ->
            ActionTypeResolver()(friendDetails, currentSpace, accountStatus, partyDetails)
        }

    /**
     * Only a definite false shows the button; true and an unknown null both hide it.
     */
    override val isThreeDotButtonVisible: Flow<Boolean> get() = isCurrentUser.map { it == false }

    /**
     * Only friends who are offline and whose friendship began less than NEW_FRIEND_DURATION ago
     * count, for example one befriended half that duration ago; an online friend never does.
     */
    override val isNewFriend: Flow<Boolean>
        get() = combine(friendDetails, presence) { friend, presence ->
            friend != null && presence == Presence.OFFLINE &&
                timestampProvider.currentTime - friend.friendshipStartTimestamp < FriendDetails.NEW_FRIEND_DURATION
        }

    /**
     * An unknown (null) type hides the button just like NONE.
     */
    override val isActionButtonVisible: Flow<Boolean>
        get() = actionType.map { it != null && it != ActionType.NONE }

    /**
     * Covers wave, knock and join only; removal loading feeds isLoading instead.
     */
    override val isActionButtonLoading: Flow<Boolean>
        get() = ActionButtonLoadingFlow(
            arrayOf(waveViewModelHelper.isLoading(accountId), knockExecutor.isLoading, joinExecutor.isLoading),
        )

    /**
     * A null action type disables the button without consulting the check.
     */
    override val isActionButtonEnabled: Flow<Boolean>
        get() = combine(actionType, isPartyKnocked, isActionButtonLoading) { actionType, isPartyKnocked, isLoading ->
            actionType != null && ActionButtonEnabledCheck()(actionType, isPartyKnocked, isLoading)
        }

    /**
     * Missing details or privacy mode count as unlocked, so this emits false rather than null.
     */
    override val isRoomLocked: Flow<Boolean?> get() = ClubUserItemRoomLockedFlow(partyDetails)
    override val isOwner: Flow<Boolean?> get() = IsOwnerFlow(clubsRepository.clubMembers(clubId), this)

    /**
     * Reading this creates the safety controller; the row shows loading while either a removal or
     * a block is running.
     */
    override val isLoading: Flow<Boolean?>
        get() = combine(removeExecutor.isLoading, safetyFlowController.isBlockLoading()) { remove, block -> remove || block }

    /**
     * Presence shows only for friends, matching where presence data exists.
     */
    override val isPresenceVisible: Flow<Boolean?> get() = friendDetails.map { it != null }

    override fun onItemTapped() {
        userProfileNavigator.navigateToProfile(accountId)
    }

    override fun onJoinTapped() {
        // requireSuccess turns a failed join into an exception that the join executor's handler
        // receives.
        joinExecutor.executeAsync {
            spaceInstanceJoiner.joinByAccountId(accountId, EnteredVia.JOIN_BUTTON).requireSuccess()
        }
    }

    override fun onKnockTapped() {
        // Haptic feedback fires before any request, even when no party turns out to exist.
        hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackType.BUTTON_TAP)
        knockExecutor.executeAsync {
            // Takes the current party once; with no party the knock ends quietly without a
            // request.
            val partyId = partyDetails.first()?.id ?: return@executeAsync
            // A failed knock throws and reaches the default error handler through knockExecutor.
            partyRepository.partyKnock(partyId).requireSuccess()
        }
    }

    override fun onWaveTapped() {
        // The wave helper tracks its own loading, which feeds isActionButtonLoading.
        waveViewModelHelper.onWaveTapped(accountId)
    }

    override fun onThreeDotButtonTapped() {
        // Launched so the suspending navigator can wait for the user's choice.
        coroutineScope.launch {
            // The choice is read from the navigator's result; a null result falls through to the
            // no-op branch.
            when (bunchUserOptionsNavigator.navigateToBunchUserOptionsViewModel(accountId, clubId).value) {
                BunchUserOptionsViewModel.Choice.VIEW_PROFILE -> userProfileNavigator.navigateToProfile(accountId)
                BunchUserOptionsViewModel.Choice.REPORT -> safetyFlowController.report()
                BunchUserOptionsViewModel.Choice.BLOCK -> safetyFlowController.block()
                BunchUserOptionsViewModel.Choice.REMOVE_FROM_CLUB -> {
                    // Waits for the first display name; a null name cancels removal before the
                    // confirmation is shown.
                    val displayName = displayName.first() ?: return@launch
                    // Only an explicit true confirms; false or null leaves the member in the club.
                    if (confirmRemoveClubMemberNavigator.navigateToConfirmRemoveClubMember(displayName).value == true) {
                        // Runs on removeExecutor so isLoading reflects the removal; a failure goes
                        // to the default error handler.
                        removeExecutor.executeAsync { clubsRepository.removeFromClub(clubId, accountId).requireSuccess() }
                    }
                }
                // KICK and a null choice do nothing in this row.
                BunchUserOptionsViewModel.Choice.KICK, null -> Unit
            }
        }
    }
}
