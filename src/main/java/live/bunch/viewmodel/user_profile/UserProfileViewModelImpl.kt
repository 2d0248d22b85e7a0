/*
 * Builds the state of a profile card for one viewed account, plus the tap handlers behind it.
 * Display values come from repositories and helpers. A single primary action is chosen from the
 * signed-in identity, friend state, block state, profile load and where both users are in the
 * current space and its breakout parties. Most outputs are getters that build a new flow on each
 * access. A few lazy fields (presence, party details, game details) are shared by several outputs.
 * Tap handlers run work through named async executors, and their loading flags feed the enabled
 * state of the action button, as does the one mutable flag, isStartingParty.
 */
package live.bunch.viewmodel.user_profile

import amplitude.ampli.PartiesPartyEntered
import amplitude.ampli.SpacesSpaceEntered
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.FriendRequestContext
import live.bunch.model.FriendState
import live.bunch.model.PartyDetails
import live.bunch.model.PartyId
import live.bunch.model.Presence
import live.bunch.model.UUID
import live.bunch.model.UserProfile
import live.bunch.model.chat.ChatId
import live.bunch.model.friend.AccountPresenceStatus
import live.bunch.model.friend.FriendDetails
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceType
import live.bunch.network.ApiResult
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.platform.TimestampProvider
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.ActiveExperiments
import live.bunch.repository.metrics.PartyStatusTracker
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.video.MuteRepository
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.friends.AddFriendViewModelImpl
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.JoinActionType
import live.bunch.viewmodel.party.JoinActionTypeHelper
import live.bunch.viewmodel.party.ProfileModuleViewModel
import live.bunch.viewmodel.party.StartBreakoutPartyHelper
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.safety.UserSafetyViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceInviter
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.user_profile.UserProfileViewModel.ActionType
import live.bunch.viewmodel.user_profile.dialogs.ConfirmUnfriendViewModel
import live.bunch.viewmodel.user_profile.user_profile_settings.UserProfileSettingsViewModel
import live.bunch.viewmodel.user_profile.user_profile_settings.UserProfileSettingsViewModel.Choice
import live.bunch.viewmodel.util.accountPresenceToPresence

/**
 * The id parameter is the viewed account. The signed-in user comes from
 * accountRepository.identity, and comparing the two is how own-profile cases are detected. One
 * instance serves both the full profile and the bottom card interfaces with the same flows.
 */
class UserProfileViewModelImpl(
    private val timestampProvider: TimestampProvider,
    private val accountRepository: AccountRepository,
    private val userProfileRepository: UserProfileRepository,
    internal val gamesRepository: GamesRepository,
    internal val friendsRepository: FriendsRepository,
    internal val partyRepository: PartyRepository,
    private val blockRepository: BlockRepository,
    private val spaceRepository: SpaceRepository,
    private val chatRepository: ChatRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val userPresenceHelper: UserPresenceHelper,
    private val userSafetyViewModelHelper: UserSafetyViewModelHelper,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
    private val userProfileSettingsNavigator: UserProfileSettingsViewModel.Navigator,
    private val confirmUnfriendNavigator: ConfirmUnfriendViewModel.Navigator,
    private val profileModuleNavigator: ProfileModuleViewModel.Navigator,
    private val chatNavigator: DirectChatViewModel.Navigator,
    private val featureFlags: FeatureFlags,
    asyncExecutorProvider: AsyncExecutorProvider,
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Unit>,
    internal val id: AccountId,
    private val launchContext: UserProfileLaunchContext,
    private val spaceInstanceInviter: SpaceInstanceInviter,
    private val spaceInstanceJoiner: SpaceInstanceJoiner,
    private val joinActionTypeHelper: JoinActionTypeHelper,
    private val onSwipeDown: () -> Unit,
    private val partyStatusTracker: PartyStatusTracker,
    private val startBreakoutPartyHelper: StartBreakoutPartyHelper,
    private val muteRepository: MuteRepository,
    private val waveViewModelHelper: WaveViewModelHelper,
    internal val abTestingRepository: AbTestingRepository,
) : UserProfileViewModel, UserProfileBottomCardViewModel {

    // This groups the combined values so that transformLatest receives a single object.
    internal data class ActionTypeParams(
        val identity: AccountId?,
        val friendState: FriendState,
        val blocked: Boolean?,
        val profile: UserProfile?,
        val partyDetails: PartyDetails?,
        val spacePartyPresence: SpacePartyPresence,
    )

    // Lazy so the presence flow is created once on first use. partyDetails, gameDetails and
    // isPartyKnocked all derive from it.
    private val userPresence by lazy { userPresenceHelper.presence(id) }
    private val partyDetails by lazy { userPresence.map { it?.partyDetails } }
    // flatMapLatest drops the previous game's flow whenever the game key changes. It emits null
    // when the presence has no game.
    private val gameDetails by lazy {
        userPresence.flatMapLatest { presence ->
            val gameKey = presence?.gameKey
            if (gameKey == null) flowOf(null) else gamesRepository.gameDetails(gameKey)
        }
    }
    // Looks the viewed id up in the friends map, so the value is null whenever they are not a
    // friend.
    private val friendDetails by lazy { friendsRepository.friends.map { it[id] } }
    private val userProfile by lazy { userProfileRepository.profile(id) }
    private val accountPresence by lazy { friendsRepository.friendPresence(id) }
    // Built eagerly with an UNSPECIFIED request context. Its friendState drives actionType and its
    // loading flag feeds isActionButtonLoading.
    private val addFriendViewModel =
        AddFriendViewModelImpl(id, { FriendRequestContext.UNSPECIFIED }, friendsRepository, asyncExecutorProvider, hapticFeedbackProducer)
    private val safetyFlowController by lazy { userSafetyViewModelHelper.forAccountId(id) }
    // Each action has its own executor so its isLoading can be combined separately.
    private val knockExecutor: AsyncExecutorProvider.AsyncExecutor =
        asyncExecutorProvider.newExecutor("Knock", fallbackToDefaultErrorHandler())
    // Join errors go to the joiner's handler for this account rather than the default one.
    private val joinExecutor: AsyncExecutorProvider.AsyncExecutor =
        asyncExecutorProvider.newExecutor("Join", spaceInstanceJoiner.joinErrorHandler(null, id))
    private val acceptFriendRequestExecutor: AsyncExecutorProvider.AsyncExecutor =
        asyncExecutorProvider.newExecutor("Accept Friend Request", fallbackToDefaultErrorHandler())
    private val unfriendExecutor: AsyncExecutorProvider.AsyncExecutor =
        asyncExecutorProvider.newExecutor("Unfriend", fallbackToDefaultErrorHandler())
    private val unblockExecutor:
            AsyncExecutorProvider.AsyncExecutor = asyncExecutorProvider.newExecutor("Unblock", fallbackToDefaultErrorHandler())
    private val startBreakoutPartyExecutor = asyncExecutorProvider.newExecutor("StartBreakoutParty", fallbackToDefaultErrorHandler())
    // Experiment variant read only by actionForBothUsersInSameSpace to pick the same-space action.
    private val isInEasyFriendingInPubSpace =
        abTestingRepository.variant(ActiveExperiments.EASY_FRIENDING_IN_PUB_SPACES.id)
    // Constant flow, true only when the card was opened from an invitation.
    override val isInviteTitleVisible =
        flowOf(launchContext == UserProfileLaunchContext.INVITATION)

    // True while any of the eight sources is loading, including the wave helper and the block
    // flow. A new combine is built on every access.
    override val isActionButtonLoading: Flow<Boolean>
        get() = combine(
            listOf(
                waveViewModelHelper.isLoading(id),
                knockExecutor.isLoading,
                joinExecutor.isLoading,
                acceptFriendRequestExecutor.isLoading,
                unfriendExecutor.isLoading,
                safetyFlowController.isBlockLoading(),
                unblockExecutor.isLoading,
                addFriendViewModel.isAddButtonLoading,
            )
        ) { loadings -> loadings.any { it } }
    // mapNotNull means nothing is emitted until the profile has a display name, and later nulls do
    // not clear the last value.
    override val displayName get() = userProfile.mapNotNull { it?.displayName }
    override val gameIconUrl get() = gameDetails.mapNotNull { it?.icon?.url }
    override val gameName get() = gameDetails.mapNotNull { it?.title?.rawValue }
    override val username get() = userProfile.mapNotNull { it?.username }
    // Only an explicit true from the block lookup disables audio. A null block state counts as
    // enabled.
    override val isAudioEnabled get() = blockRepository.isAccountBlocked(id).map { it != true }
    // False when there is no party or no privacy mode. Only a present, locked mode gives true.
    override val isRoomLocked get() = partyDetails.map { it?.privacyMode?.isLocked == true }
    // Hidden on one's own profile. A null identity compares unequal to id, so settings show while
    // signed out.
    override val isSettingsVisible get() = accountRepository.identity.map { it != id }
    override val profilePicture get() = profileViewModelHelper.forAccountId(id).profilePicture
    // Set only by onStartPartyTapped. It is read by spacePartyPresence and by
    // isActionButtonEnabled.
    private val isStartingParty = MutableStateFlow(false)

    // Profile and party are paired so five sources fit one combine. transformLatest cancels the
    // previously chosen inner flow whenever any input changes. The when branches are checked in
    // order, so an earlier one wins: no identity, blocked, profile still loading, same space,
    // friend in a party, friend, then the non-friend states.
    override val actionType: Flow<ActionType>
        get() = combine(
            accountRepository.identity,
            addFriendViewModel.friendState,
            blockRepository.isAccountBlocked(id),
            userProfileRepository.profile(id).combine(partyDetails, ::Pair),
            spacePartyPresence,
        ) { identity, friendState, blocked, (profile, theirParty), presence ->
            ActionTypeParams(identity, friendState, blocked, profile, theirParty, presence)
        }.transformLatest { params ->
            val identity: AccountId? = params.identity
            val friendState: FriendState = params.friendState
            val blocked: Boolean? = params.blocked
            val profile: UserProfile? = params.profile
            // The party the user is in, from their presence.
            val theirParty: PartyDetails? = params.partyDetails
            val spacePartyPresence: SpacePartyPresence = params.spacePartyPresence
            emitAll(
                when {
                    // Checked before the block state, so an unknown identity always gives WAVE.
                    identity == null -> flowOf(ActionType.WAVE)
                    // A null block state falls through to the later branches.
                    blocked == true -> flowOf(ActionType.NONE)
                    profile == null -> flowOf(ActionType.LOADING)

                    spacePartyPresence.isUserInCurrentSpace &&
                            (spacePartyPresence.myBreakoutPartyId == null) -> {
                        // A null party gives null, not false, so both "no party" and "locked" take
                        // the else branch and are decided by friend state.
                        if (theirParty?.privacyMode?.isLocked == false) {
                            // identity is non-null here because the first branch handled null.
                            // This pairs my own party with theirs to decide whether they are in
                            // the same party.
                            combine(
                                userPresenceHelper.presence(identity).map { it?.partyDetails },
                                partyDetails,
                            ) { myPartyDetails, theirPartyDetails ->
                                Pair(myPartyDetails, theirPartyDetails)
                            }.transformLatest { (myPartyDetails, theirPartyDetails) ->
                                emitAll(
                                    actionForBothUsersInSameSpace(
                                        myPartyDetails,
                                        theirPartyDetails,
                                        friendState,
                                        isInHomeSpace = spacePartyPresence.spaceDetails?.spaceType == SpaceType.HOME
                                    )
                                )
                            }
                        } else {
                            if (friendState == FriendState.FRIENDS) {
                                actionTypeForFriend(id)
                            } else {
                                actionForNonFriendStates(friendState)
                            }
                        }
                    }

                    // For friends, either a party in their presence or a breakout party in my
                    // current space leads to the join/knock/wave logic.
                    friendState == FriendState.FRIENDS &&
                            (theirParty != null ||
                                    spacePartyPresence.userBreakoutPartyId != null) -> {
                        // The branch condition guarantees at least one of these ids is non-null.
                        // The user's breakout party in the current space takes precedence over the
                        // party of their presence.
                        val partyId = spacePartyPresence.userBreakoutPartyId ?: theirParty?.id ?: return@transformLatest
                        actionTypeForUserInParty(partyId = partyId)
                    }

                    // Friends with no party at all still get an action from the join helper, keyed
                    // by account instead of party.
                    friendState == FriendState.FRIENDS -> actionTypeForFriend(id)

                    else -> actionForNonFriendStates(friendState)
                }
            )
        }
    // Emits only while the status is Offline. Online statuses produce no value, so the last seen
    // time is not cleared.
    override val lastSeen get() = accountPresence.mapNotNull { (it?.status as? AccountPresenceStatus.Status.Offline)?.lastSeen }
    // True only when the presence is OFFLINE, a friend record exists, and the time since
    // friendship start is below NEW_FRIEND_DURATION. Non-friends are always false because
    // friendDetails is null.
    override val isNewFriend get() = combine(friendDetails, presence) { details: FriendDetails?, status: Presence ->
        status == Presence.OFFLINE && details != null &&
                timestampProvider.currentTime.minus(details.friendshipStartTimestamp) < FriendDetails.NEW_FRIEND_DURATION
    }

    // Missing relationship details count as zero mutual friends.
    override val mutualFriendCount
        get() = friendsRepository.relationshipDetails(id).mapLatest {
            it?.mutualFriendCount ?: 0
        }

    // A count of zero hides the count, and so does being friends, whatever the count.
    override val isMutualFriendCountVisible
        get() = combine(
            mutualFriendCount,
            friendsRepository.isFriend(id),
        ) { mutualFriendCount, isFriend ->
            mutualFriendCount > 0 &&
                    // Do not show mutual friend count to friends
                    !isFriend
        }

    // Presence is derived by the shared helper from accountPresence, looking up party and space
    // data through the repositories.
    override val presence get() = accountPresenceToPresence(partyRepository, spaceRepository, timestampProvider, accountPresence)
    override val isPresenceVisible get() = friendsRepository.isFriend(id)

    // False when the user has no party. Otherwise it follows the knock state of their current
    // party and switches when the party changes.
    private val isPartyKnocked by lazy {
        partyDetails.flatMapLatest { details ->
            if (details == null) flowOf(false) else partyRepository.isPartyKnocked(details.id)
        }
    }

    // The button is disabled while any action is loading, while a party start is pending, or for
    // states that have nothing to tap.
    override val isActionButtonEnabled
        get() = combine(
            actionType,
            isAccountInvited,
            isPartyKnocked,
            isActionButtonLoading,
            isStartingParty,
        ) { actionType: ActionType, isAccountInvited: Boolean, isPartyKnocked: Boolean, isLoading: Boolean, isStartingParty: Boolean ->
            val isActionButtonEnabled =
                actionType !in listOf(
                    ActionType.LOADING,
                    ActionType.PENDING_FRIEND_REQUEST,
                    ActionType.IN_SAME_PARTY,
                    ActionType.PENDING_KNOCK,
                )
            // JOIN or KNOCK on an account that already has a pending space invite is disabled. For
            // example, actionType JOIN with isAccountInvited true makes the result false even when
            // nothing is loading.
            val isActionTypeInvalid = actionType in listOf(ActionType.JOIN, ActionType.KNOCK) && isAccountInvited
            return@combine !isLoading &&
                    !isStartingParty &&
                    isActionButtonEnabled &&
                    !isActionTypeInvalid
        }

    override val isChatButtonVisible get() = friendsRepository.isFriend(id)
    override val unreadMessageCount get() = chatRepository.unreadCount(ChatId.Direct(id))
    // Opened from a chat, the result is handed back to the caller instead of opening a new direct
    // chat. The when has no else, so a new launch context must be handled here before it compiles.
    override fun onChatTapped() {
        when (launchContext) {
            UserProfileLaunchContext.CHAT -> resultProducer.produce(Unit)
            UserProfileLaunchContext.NONE, UserProfileLaunchContext.TAPPED_BUNCHIE,
            UserProfileLaunchContext.INVITATION, UserProfileLaunchContext.PUSH_NOTIFICATION,
            -> chatNavigator.navigateToDirectChat(chatId = ChatId.Direct(id))
        }
    }

    // The viewed user's party id, kept only if it is one of the current space's breakout parties.
    // It is null outside any space or for a party not in the space.
    private val userBreakoutPartyId: Flow<PartyId?> = spaceRepository.currentSpace.transformLatest { currentSpace ->
        if (currentSpace == null) {
            emit(null)
        } else {
            emitAll(partyDetails.map { details -> details?.id?.takeIf { it in currentSpace.spaceInstanceDetails.breakoutParties } })
        }
    }
    // SpacePartyPresence is built positionally, so the argument order must match its fields:
    // viewed user in space, my breakout party, their breakout party, starting flag, space details.
    private val spacePartyPresence = combine(
        spaceRepository.isAccountInCurrentSpace(id),
        spaceRepository.currentSpace.mapLatest { it?.breakoutParty?.partyDetails?.id },
        userBreakoutPartyId,
        isStartingParty,
        spaceRepository.currentSpace.map { it?.spaceDetails },
        ::SpacePartyPresence,
    )
    private val isAccountInvited = spaceInstanceInviter.isAccountInvited(id)

    // Always hidden on one's own profile. For anyone else it is shown only while they are in my
    // current space.
    override val isAudioVisible
        get() = combine(
            spaceRepository.isAccountInCurrentSpace(id),
            accountRepository.identity,
        ) { isInCurrentSpace, identity ->
            val isSameAccount = identity == id
            return@combine if (isSameAccount) false else isInCurrentSpace
        }
    override val isAudioMuted = muteRepository.userVideoAudioState(id).map { !it.isAudioEnabled }
    // Reads the current mute state once with first() and writes its inverse. The haptic runs only
    // after the mute call returns.
    override fun onAudioTapped() {
        scope.launch {
            muteRepository.setUserMutedByMe(
                id = id,
                muted = !isAudioMuted.first(),
            )
            hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
        }
    }

    // Suspends until the settings screen returns a choice. A null or any other value does nothing.
    override fun onSettingsTapped() {
        scope.launch {
            val result = userProfileSettingsNavigator.navigateToUserProfileSettings(id).value
            when (result) {
                Choice.BLOCK -> block()
                Choice.UNBLOCK -> unblock()
                Choice.ADD_FRIEND -> addFriendViewModel.onAddButtonTapped()
                Choice.UNFRIEND -> unfriend()
                Choice.REPORT -> report()
                else -> Unit
            }
        }
    }

    override fun onWaveTapped() {
        waveViewModelHelper.onWaveTapped(id)
    }

    // The haptic fires before the request starts. With no party, the !! throws inside the executor
    // block, so the executor's error handler receives it.
    override fun onKnockTapped() {
        hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
        knockExecutor.executeAsync {
            val partyId = partyDetails.first()?.id!!
            partyRepository.partyKnock(partyId).requireSuccess()
        }
    }

    // The launch context decides the entered-via value reported for the space join. The when is
    // exhaustive, so each context needs a mapping.
    override fun onJoinTapped() {
        joinExecutor.executeAsync {
            val spaceEntered = when (launchContext) {
                UserProfileLaunchContext.NONE, UserProfileLaunchContext.CHAT, UserProfileLaunchContext.TAPPED_BUNCHIE ->
                    SpacesSpaceEntered.EnteredVia.JOIN_BUTTON

                UserProfileLaunchContext.INVITATION ->
                    SpacesSpaceEntered.EnteredVia.IN_APP_NOTIFICATION

                UserProfileLaunchContext.PUSH_NOTIFICATION ->
                    SpacesSpaceEntered.EnteredVia.PUSH_NOTIFICATION
            }
            spaceInstanceJoiner.joinByAccountId(
                accountId = id,
                reason = spaceEntered,
            ).requireSuccess()
        }
    }

    override fun onAddFriendTapped() {
        addFriendViewModel.onAddButtonTapped()
    }

    override fun onAcceptFriendRequestTapped() {
        hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
        acceptFriendRequestExecutor.executeAsync {
            friendsRepository.acceptFriendRequest(id).requireSuccess()
        }
    }

    override fun onUnblockTapped() {
        unblock()
    }

    override fun onOpenProfileTapped() {
        profileModuleNavigator.navigateToProfile()
    }

    // The enter reason is set before the executor starts, and only for the tapped-bunchie context.
    override fun onStartPartyTapped() {
        if (launchContext == UserProfileLaunchContext.TAPPED_BUNCHIE) {
            partyStatusTracker.setPartyEnterReason(PartiesPartyEntered.EnteredVia.TAPPED_BUNCHIE)
        }
        startBreakoutPartyExecutor.executeAsync {
            // On success the flag stays true for 60 seconds (60_000 ms), keeping the button
            // disabled. On failure it is reset first, then the reason is rethrown to the
            // executor's handler.
            isStartingParty.emit(true)
            val result = startBreakoutPartyHelper.startBreakoutPartyWithUser(id)
            when (result) {
                is ApiResult.Success -> {
                    delay(60_000)
                    isStartingParty.emit(false)
                }

                is ApiResult.Failure -> {
                    isStartingParty.emit(false)
                    throw result.reason
                }
            }
        }
    }

    // A random key per instance, so two cards for the same account are still distinct list items.
    override val diffableKey = DiffableKey(UUID().stringValue)

    override fun onSwipeDownGestured() {
        onSwipeDown()
    }

    // With the experiment enabled, only friend state matters. Non-friends get ADD_FRIEND outside a
    // home space and WAVE inside one. Otherwise, a party of theirs that differs from mine goes
    // through the join logic. Everything else, including their party being null, gives
    // IN_SAME_PARTY.
    internal fun actionForBothUsersInSameSpace(
        myPartyDetails: PartyDetails?,
        theirPartyDetails: PartyDetails?,
        friendState: FriendState,
        isInHomeSpace: Boolean,
    ): Flow<ActionType> = isInEasyFriendingInPubSpace.transformLatest { variant ->
        emitAll(
            if (variant?.value == ActiveExperiments.EASY_FRIENDING_IN_PUB_SPACES_VARIANT_ENABLED) {
                when (friendState) {
                    FriendState.FRIENDS -> flowOf(ActionType.WAVE)
                    FriendState.PENDING_WAITING_ON_THEM -> flowOf(ActionType.PENDING_FRIEND_REQUEST)
                    FriendState.PENDING_WAITING_ON_ME -> flowOf(ActionType.ACCEPT_FRIEND_REQUEST)
                    FriendState.NOT_FRIENDS -> if (!isInHomeSpace)
                        flowOf(ActionType.ADD_FRIEND)
                    else
                        flowOf(ActionType.WAVE)
                }
            } else if (theirPartyDetails != null && theirPartyDetails.id != myPartyDetails?.id) {
                actionTypeForUserInParty(theirPartyDetails.id)
            } else {
                flowOf(ActionType.IN_SAME_PARTY)
            }
        )
    }

    // Keyed by account id, unlike actionTypeForUserInParty, which is keyed by party id. Both map
    // the helper's value the same way.
    internal fun actionTypeForFriend(friendId: AccountId): Flow<ActionType> {
        return joinActionTypeHelper.actionType(friendId).transformLatest { type -> emitAll(actionTypeFromJoinActionTypeHelper(type)) }
    }

    // Any state not listed falls back to ADD_FRIEND.
    internal fun actionForNonFriendStates(friendState: FriendState): Flow<ActionType> = when (friendState) {
        FriendState.NOT_FRIENDS -> flowOf(ActionType.ADD_FRIEND)
        FriendState.PENDING_WAITING_ON_THEM -> flowOf(ActionType.PENDING_FRIEND_REQUEST)
        FriendState.PENDING_WAITING_ON_ME -> flowOf(
            ActionType.ACCEPT_FRIEND_REQUEST
        )

        else ->
            flowOf(ActionType.ADD_FRIEND)
    }

    internal fun actionTypeForUserInParty(partyId: PartyId): Flow<ActionType> =
        joinActionTypeHelper.actionType(partyId).transformLatest { type -> emitAll(actionTypeFromJoinActionTypeHelper(type)) }

    // One-to-one mapping from the join helper's values to this card's action types.
    internal fun actionTypeFromJoinActionTypeHelper(type: JoinActionType) = when (type) {
        JoinActionType.JOIN -> flowOf(ActionType.JOIN)
        JoinActionType.KNOCK -> flowOf(ActionType.KNOCK)
        JoinActionType.PENDING_KNOCK -> flowOf(ActionType.PENDING_KNOCK)
        JoinActionType.WAVE -> flowOf(ActionType.WAVE)
        JoinActionType.IN_SAME_PARTY -> flowOf(ActionType.IN_SAME_PARTY)
    }

    // Returns silently if the profile has no display name yet. The request is sent only when the
    // confirmation dialog returns exactly true.
    private suspend fun unfriend() {
        val displayName = userProfile.map { it?.displayName }.first() ?: return
        val result = confirmUnfriendNavigator
            .navigateToConfirmUnfriend(displayName)
        if (result.value != true) {
            // Unfriend cancelled
            return
        }

        unfriendExecutor.executeAsync { friendsRepository.unfriend(id).requireSuccess() }
    }

    // Runs through its own executor so the unblock shows up in the button's loading state.
    private fun unblock() {
        unblockExecutor.executeAsync {
            blockRepository.unblockAccount(id).requireSuccess()
        }
    }

    // Block and report are delegated to the safety flow controller for this account, whose block
    // loading also feeds isActionButtonLoading.
    private fun block() {
        safetyFlowController.block()
    }

    private fun report() {
        safetyFlowController.report()
    }

    private companion object

    // myBreakoutPartyId is the signed-in user's breakout party in the current space, and
    // userBreakoutPartyId is the viewed user's. isUserInCurrentSpace refers to the viewed account.
    internal data class SpacePartyPresence(
        val isUserInCurrentSpace: Boolean,
        val myBreakoutPartyId: PartyId?,
        val userBreakoutPartyId: PartyId?,
        val isStartingParty: Boolean,
        val spaceDetails: SpaceDetails?,
    )
}
