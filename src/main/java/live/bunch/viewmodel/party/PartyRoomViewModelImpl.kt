/*
 * Runs the party room screen: it turns Unity bridge events such as taps, proximity gestures and
 * portal join requests into bottom cards, navigation, or background jobs against the party, space
 * and equipment repositories. A single bottomCard state holds whichever card is shown. Every
 * card's dismiss callback clears it only while the shown card is still of that card's own type, so
 * a late callback cannot close a newer card. Most exposed UI flows are derived from
 * spaceRepository.currentSpace. Some instead use currentJoinedSpaceInUnity, which waits until the
 * repository and Unity agree on the space instance. The init block starts long-lived collectors in
 * the injected coroutineScope that keep blur, backpack, equipment and YouTube state in step.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

import live.bunch.viewmodel.onboarding.tutorial.OnboardingTutorialViewModel
import live.bunch.viewmodel.onboarding.tutorial.OnboardingWelcomeViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.coroutines.executor.swallowAllErrors
import live.bunch.core.FeatureFlags
import live.bunch.core.di.ViewModelProvider
import live.bunch.managers.avatar_editor.AvatarEditorBadgingCoordinator
import live.bunch.managers.participants.ParticipantCoordinator
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.AccountId
import live.bunch.model.GameDetails
import live.bunch.model.GameKey
import live.bunch.model.PartyId
import live.bunch.model.URL
import live.bunch.model.activity.ActivityDetails
import live.bunch.model.activity.ActivityType
import live.bunch.model.activity.ActivitySelection
import live.bunch.model.avatar.ComponentType
import live.bunch.model.space.BatchJoinDetails
import live.bunch.model.space.BatchJoinId
import live.bunch.model.space.JoinPortalRequestData
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceType
import live.bunch.model.space.SpaceId
import live.bunch.network.requireSuccess
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.repository.equipment.EquipmentRepository
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.BackpackItemTracker
import live.bunch.repository.metrics.PartyStatusTracker
import live.bunch.repository.metrics.isOnboardingTutorialEnabled
import live.bunch.repository.metrics.isYoutubeActivityEnabled
import live.bunch.repository.onboarding.OnboardingRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.utils.withPreviousValue
import live.bunch.unity.bindIncomingBridgeRequest
import live.bunch.unity.bindUnityAction
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModel
import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeaveViewModel
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.user_flows.OnPartyRoomViewedUserFlow
import live.bunch.viewmodel.party.user_flows.SelectActivityUserFlow
import live.bunch.viewmodel.photobooth.PhotoboothViewModel
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.ExploreModuleViewModel
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel
import live.bunch.viewmodel.user_profile.UserProfileBottomCardViewModel
import live.bunch.viewmodel.util.saveAvatarSnapshot

/**
 * flatMapLatest needs ExperimentalCoroutinesApi and debounce needs FlowPreview, which is why both
 * opt-ins are here.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class PartyRoomViewModelImpl(override val scope: Scope) :
    PartyRoomViewModel, ScreenMetadataAware, KoinScopeComponent {

    /**
     * Set through setMetadata. Calling getMetadata before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var metadata: ScreenMetadata

    override fun getMetadata(): ScreenMetadata = metadata

    override fun setMetadata(metadata: ScreenMetadata) {
        this.metadata = metadata
    }

    /**
     * Each dependency is resolved lazily from this Koin scope on first access. Those read in init
     * are therefore resolved while the object is being constructed.
     */
    private val coroutineScope: CoroutineScope by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val avatarRepository: AvatarRepository by inject()
    private val editorBadgingCoordinator: AvatarEditorBadgingCoordinator by inject()
    private val equipmentRepository: EquipmentRepository by inject()
    internal val gamesRepository: GamesRepository by inject()
    private val onboardingRepository: OnboardingRepository by inject()
    private val participantCoordinator: ParticipantCoordinator by inject()
    internal val partyRepository: PartyRepository by inject()
    internal val profileHelper: ProfileViewModelHelper by inject()
    internal val spaceInstanceJoiner: SpaceInstanceJoiner by inject()
    internal val spaceRepository: SpaceRepository by inject()
    private val viewModelProvider: ViewModelProvider by inject()

    private val promptUserToInviteFriendsHelper: PromptUserToInviteFriendsHelper by inject()
    internal val featureDiscoveryRepository: FeatureDiscoveryRepository by inject()
    private val confirmLeaveNavigator: ConfirmLeaveViewModel.Navigator by inject()
    private val inviteFriendsModalNavigator: InviteFriendsModalViewModel.Navigator by inject()
    private val exploreModuleNavigator: ExploreModuleViewModel.Navigator by inject()
    internal val unityNavigationCoordinator: UnityNavigationCoordinator by inject()
    internal val partyActivitySelectionHelper: PartyActivitySelectionHelper by inject()
    private val avatarEditorNavigator: AvatarEditorViewModel.Navigator by inject()
    private val homeCustomizationNavigator: HomeCustomizationViewModel.Navigator by inject()
    private val onboardingWelcomeNavigator: OnboardingWelcomeViewModel.Navigator by inject()
    private val onboardingTutorialNavigator: OnboardingTutorialViewModel.Navigator by inject()
    private val photoboothNavigator: PhotoboothViewModel.Navigator by inject()

    private val selectActivityUserFlow: SelectActivityUserFlow by inject()
    private val onPartyRoomViewedUserFlow: OnPartyRoomViewedUserFlow by inject()
    internal val partyStatusTracker: PartyStatusTracker by inject()
    private val userActionTracker: UserActionTracker by inject()
    private val featureFlags: FeatureFlags by inject()
    private val backpackItemTracker: BackpackItemTracker by inject()
    private val abTestingRepository: AbTestingRepository by inject()

    /**
     * One shared state object. It is exposed as isNavigationBarLayoutVisible,
     * areMediaControlsVisible and isRightActionColumnVisible, and it is handed to the minimized
     * overlay, so a write through any of them changes all of them. It starts as true.
     */
    private val canHaveNativeSpaceControlsVisible = MutableStateFlow(true)

    private val minimizedOverlayImpl: MinimizedOverlayViewModelImpl =
        MinimizedOverlayViewModelImpl(
            scope = scope,
            canHaveNativeSpaceControlsVisible = canHaveNativeSpaceControlsVisible
        )

    /**
     * Party ids sent here by the top bar are collected in init to open the participants card. With
     * no replay, an id emitted before that collector subscribes is dropped.
     */
    private val showActivePartyDetails = MutableSharedFlow<PartyId>()

    override val topBar = TopBarViewModelImpl(
        scope = scope,
        showActivePartyDetails = showActivePartyDetails
    )

    override val isNavigationBarLayoutVisible: MutableStateFlow<Boolean> = canHaveNativeSpaceControlsVisible

    /**
     * Counts the coordinator's valid remote participants. This differs from roomParticipantCount,
     * which counts the participants of the current space instance.
     */
    override val totalParticipantCount: Flow<Int> =
        participantCoordinator.validRemoteParticipants.map { participants -> participants.size }

    override val mediaControls =
        MediaControlsViewModelImpl(
            scope = scope,
            voiceOnlyVideoState = MediaControlsButtonState.HIDDEN
        )
    /**
     * This is the same object as isNavigationBarLayoutVisible, not a copy.
     */
    override val areMediaControlsVisible: MutableStateFlow<Boolean> = isNavigationBarLayoutVisible

    /**
     * null means no card is shown. tryEmit on a MutableStateFlow always succeeds, so tryEmit, emit
     * and value assignment all replace the card at once.
     */
    override val bottomCard = MutableStateFlow<PartyRoomViewModel.BottomCardViewModel?>(null)

    /**
     * Failures while recovering the profile picture are swallowed. The other executors pass their
     * errors to the default handler.
     */
    private val profilePictureRecoveryExecutor =
        asyncExecutorProvider.newExecutor(
            label = "Profile Picture Recovery",
            errorHandler = swallowAllErrors()
        )

    private val startBreakoutPartyExecutor =
        asyncExecutorProvider.newExecutor(
            label = "StartBreakoutParty",
            errorHandler = fallbackToDefaultErrorHandler()
        )

    private val selectGameExecutor =
        asyncExecutorProvider.newExecutor(
            label = "Select Game",
            errorHandler = fallbackToDefaultErrorHandler()
        )

    private val batchJoinSpaceExecutor =
        asyncExecutorProvider.newExecutor(
            label = "Batch Join Space",
            errorHandler = fallbackToDefaultErrorHandler()
        )

    init {
        // Reacts only when both values of the pair exist and share a space id. The second value is
        // passed as the source and the first as the destination, and the joiner decides whether an
        // instance switch is needed. The !! operators below cannot fail because this filter has
        // already excluded nulls.
        coroutineScope.launch {
            spaceRepository.currentSpace
                .withPreviousValue()
                .filter { (currentSpace, currentPartyRoomSpace) ->
                    currentSpace != null
                            && currentPartyRoomSpace != null
                            && currentSpace.spaceDetails.id == currentPartyRoomSpace.spaceDetails.id
                }
                .collect { (currentSpace, currentPartyRoomSpace) ->
                    spaceInstanceJoiner.switchSpaceInstanceIfNeeded(
                        sourceSpace = currentPartyRoomSpace!!,
                        destSpace = currentSpace!!
                    )
                }
        }

        // The top bar and media controls blur while the party activity is YouTube and no card is
        // open. Because of distinctUntilChanged, this is only re-evaluated when the activity
        // changes; opening or closing a card alone does not update it.
        coroutineScope.launch {
            spaceRepository.currentSpace
                .map { space -> space?.breakoutParty?.partyDetails?.selectedActivity }
                .distinctUntilChanged()
                .collect { activity ->
                    topBar.setIsBlurActive(activity is ActivityDetails.YouTube && bottomCard.value == null)
                    mediaControls.setIsBlurActive(activity is ActivityDetails.YouTube && bottomCard.value == null)
                }
        }

        // ActivityDetails has only these three kinds, as the exhaustive when in
        // currentActivityType shows. So this filter passes only a null activity, which covers no
        // space, no party and no selection. Nothing deduplicates here, so every space update
        // without an activity re-checks the open card.
        coroutineScope.launch {
            spaceRepository.currentSpace
                .map { space -> space?.breakoutParty?.partyDetails?.selectedActivity }
                .filter { activity ->
                    return@filter activity !is ActivityDetails.YouTube
                            && activity !is ActivityDetails.Game
                            && activity !is ActivityDetails.Photobooth
                }
                .collect {
                    // Only a backpack card is closed here; any other open card is left in place.
                    if (bottomCard.value is BackpackBottomCardViewModel) {
                        bottomCard.tryEmit(null)
                    }
                }
        }

        coroutineScope.launch {
            equipmentRepository.getEquippedItem()
                .distinctUntilChanged()
                .collect {
                    // The top bar is told only whether something is equipped, and only when the
                    // equipped item changes.
                    topBar.onEquipmentItemChanged(it != null)
                }
        }

        coroutineScope.launch {
            // Fires when a YouTube card has just been dismissed, moving from that card to null,
            // while YouTube is still the activity. If the close flag is true, the party's activity
            // selection is cleared.
            bottomCard.withPreviousValue().collect { (current, previous) ->
                if (current == null && previous is YouTubeBottomCardViewModel) {
                    val currentActivity = currentActivity.firstOrNull()
                    if (currentActivity is ActivityDetails.YouTube) {
                        // youTubeCardViewModel builds a new instance on every access, so this flag
                        // is read from a fresh instance, not from the card that was just
                        // dismissed.
                        val shouldCloseActivity = youTubeCardViewModel.shouldCloseActivity.firstOrNull()
                        if (shouldCloseActivity == true) {
                            partyActivitySelectionHelper.setActivitySelection(null)
                        }
                    }
                }
            }
        }

        // Invite, lock and leave taps are handled only for the party the user is currently in.
        // currentPartyId() suspends the filter until the current space has a breakout party.
        bindUnityAction(
            coroutineScope,
            unityNavigationCoordinator.space.onInvitePartyTapped
                .filter { (partyId, _) -> partyId == currentPartyId() },
            { onUnityInviteFriendsTapped() },
            userActionTracker,
            "InviteParty",
            UserActionVerb.TAPPED
        )

        bindUnityAction(
            coroutineScope,
            unityNavigationCoordinator.space.onLockPartyTapped
                .filter { (partyId, _) -> partyId == currentPartyId() },
            { onUnityLockButtonTapped() },
            userActionTracker,
            "LockParty",
            UserActionVerb.TAPPED
        )

        bindUnityAction(
            coroutineScope,
            unityNavigationCoordinator.space.onLeaveTapped
                .filter { (partyId, _) -> partyId == currentPartyId() },
            { onUnityHangUpTapped() },
            userActionTracker,
            "Leave",
            UserActionVerb.TAPPED
        )

        // Show and hide requests are debounced separately by 500 ms, so only the last request in a
        // rapid burst runs. For example, three show requests 100 ms apart lead to one call, 500 ms
        // after the last request.
        bindIncomingBridgeRequest(
            coroutineScope,
            unityNavigationCoordinator.space.requestShowBreakoutParty.debounce(500),
            ::onUnityBunchieLocationNearPartyGestured
        )

        bindIncomingBridgeRequest(
            coroutineScope,
            unityNavigationCoordinator.space.requestHideBreakoutParty.debounce(500),
            ::onUnityBunchieLocationAwayFromPartyGestured
        )

        bindUnityAction(
            coroutineScope,
            unityNavigationCoordinator.space.requestShowUserProfile.debounce(500),
            ::onUnityBunchieUserTapped,
            userActionTracker,
            "User",
            UserActionVerb.TAPPED
        )

        bindIncomingBridgeRequest(
            coroutineScope,
            unityNavigationCoordinator.space.requestHideUserProfile.debounce(500),
            ::onUnityAwayFromBunchieUserTapped
        )

        bindUnityAction(
            coroutineScope,
            unityNavigationCoordinator.space.requestShowExploreModal,
            { onUnityShowExploreRequested() },
            userActionTracker,
            "Door",
            UserActionVerb.TAPPED
        )

        bindUnityAction(
            coroutineScope,
            unityNavigationCoordinator.space.requestShowGameCatalogModal,
            { onUnityShowGamesCatalogRequested() },
            userActionTracker,
            "Console",
            UserActionVerb.TAPPED
        )

        bindUnityAction(
            coroutineScope,
            unityNavigationCoordinator.space.requestCreatePartyGameSelected,
            ::onUnityStartBreakoutPartyGameSelected,
            userActionTracker,
            "ConsoleStartParty",
            UserActionVerb.TAPPED
        )

        // Both party-start requests share the "ConsoleStartParty" tracking name. Activity
        // selections go through a handler object that is built with this view model.
        bindUnityAction(
            coroutineScope,
            unityNavigationCoordinator.space.requestCreatePartyWithActivitySelection,
            PartyRoomStartBreakoutActivityHandler(this),
            userActionTracker,
            "ConsoleStartParty",
            UserActionVerb.TAPPED
        )

        bindUnityAction(
            coroutineScope,
            unityNavigationCoordinator.space.requestShowBunchieEditor,
            { onUnityShowBunchieEditorRequested() },
            userActionTracker,
            "Wardrobe",
            UserActionVerb.TAPPED
        )

        bindUnityAction(
            coroutineScope,
            unityNavigationCoordinator.photoboothScreen.requestShowPhotobooth,
            { onUnityShowPhotoboothTapped() },
            userActionTracker,
            "ShowPhotobooth",
            UserActionVerb.TAPPED
        )

        bindIncomingBridgeRequest(
            coroutineScope,
            unityNavigationCoordinator.space.requestJoinPortal,
            ::onUnityJoinPortalRequested
        )

        // Runs once for each view model that is created. Any exception from the avatar lookup or
        // the snapshot save is swallowed by this executor's error handler.
        profilePictureRecoveryExecutor.executeAsync {
            val avatar = requireSuccess(avatarRepository.getCurrentAvatar()).result
            val currentUserProfilePicture = profileHelper.currentUser.profilePicture.firstOrNull()

            // Restore the profile picture from an avatar snapshot when it is missing
            if (avatar != null && currentUserProfilePicture?.url == null) {
                saveAvatarSnapshot(avatarRepository, unityNavigationCoordinator, avatar)
            }
        }

        // Each party id sent by the top bar replaces the current card with that party's
        // participants card.
        coroutineScope.launch {
            showActivePartyDetails.collect { partyId ->
                showPartyParticipantsBottomCard(partyId = partyId)
            }
        }
    }

    /**
     * These are declared after init, so Kotlin initializes them after the init block has run. Code
     * in init must not read them synchronously.
     */
    private val loadUnityExecutor =
        asyncExecutorProvider.newExecutor(label = "Load Unity", errorHandler = fallbackToDefaultErrorHandler())

    private val leaveExecutor =
        asyncExecutorProvider.newExecutor(label = "leave", errorHandler = fallbackToDefaultErrorHandler())

    private val updateLockStatus =
        asyncExecutorProvider.newExecutor(label = "UpdateLockStatus", errorHandler = fallbackToDefaultErrorHandler())

    private val exploreTabBarItem: ExploreTabBarItemViewModelImpl = ExploreTabBarItemViewModelImpl(scope)

    /**
     * Yields 0 when there is no space. Hang-up compares this count with 1 to decide whether to ask
     * for confirmation.
     */
    private val roomParticipantCount: Flow<Int> =
        spaceRepository.currentSpace.map { space -> space?.spaceInstanceDetails?.participants?.size ?: 0 }

    /**
     * True only while the current space is the user's home and the loading screen is hidden.
     * combine emits nothing until both spaces are non-null, so onStart supplies an initial false,
     * and distinctUntilChanged drops the repeated false that follows.
     */
    override val isCustomizeHomeVisible: Flow<Boolean> =
        combine(
            spaceRepository.userHomeSpace.filterNotNull().map { homeSpace -> homeSpace.id },
            spaceRepository.currentSpace.filterNotNull().map { space -> space.spaceDetails.id },
            unityNavigationCoordinator.isLoadingScreenVisible
        ) { homeSpaceId, currentSpaceId, isLoadingScreenVisible ->
            homeSpaceId == currentSpaceId && !isLoadingScreenVisible
        }.onStart { emit(false) }
            .distinctUntilChanged()

    override val isRightActionColumnVisible = areMediaControlsVisible

    /**
     * Suspends until the current space has a breakout party, then returns that party's id. If no
     * party ever appears, it stays suspended.
     */
    internal suspend fun currentPartyId(): PartyId {
        return spaceRepository.currentSpace.map { it?.breakoutParty?.partyDetails?.id }
            .filterNotNull()
            .first()
    }

    /**
     * A getter, so each read builds a new, unshared mapped flow.
     */
    private val currentActivity: Flow<ActivityDetails?>
        get() = spaceRepository.currentSpace.map { space -> space?.breakoutParty?.partyDetails?.selectedActivity }

    override val currentActivityType
        get() = currentActivity.map { activity ->
            when (activity) {
                is ActivityDetails.Game -> ActivityType.GAME
                is ActivityDetails.YouTube -> ActivityType.YOUTUBE
                ActivityDetails.Photobooth -> ActivityType.PHOTOBOOTH
                null -> null
            }
        }

    /**
     * Emits nothing until the space Unity joined matches the repository's space instance.
     */
    override val spaceName
        get() = currentJoinedSpaceInUnity.map { spaceDetails -> spaceDetails.name.rawValue }

    override val spaceParticipantCount
        get() = spaceRepository.currentSpace.map { space -> space?.spaceInstanceDetails?.participants?.size ?: 0 }

    override val isHomeSpace
        get() = currentJoinedSpaceInUnity.map { spaceDetails -> spaceDetails.spaceType == SpaceType.HOME }

    override val isSdkSpace
        get() = currentJoinedSpaceInUnity.map { spaceDetails -> spaceDetails.isAssociatedWithIntegratedGame }

    /**
     * Yields false when there is no space, no party or no privacy mode.
     */
    override val isSpaceLocked
        get() = spaceRepository.currentSpace.map { space ->
            space?.breakoutParty?.partyDetails?.privacyMode?.isLocked == true
        }

    /**
     * Visible when the activity is not a game or YouTube (Photobooth still allows it), the user
     * has cold-booted more than once in this identity, and either the A/B test is on or the
     * tutorial was already completed. For example, a discovered count of 1 hides the button; a
     * count of 2 with the test off and the tutorial done shows it.
     */
    override val isTutorialButtonVisible
        get() = combine(
            flow = spaceRepository.currentSpace,
            flow2 = abTestingRepository.isOnboardingTutorialEnabled(),
            flow3 = featureDiscoveryRepository.discoveredCount(FeatureTokens.coldBootInCurrentIdentity)
                .map { it <= 1 },
            flow4 = featureDiscoveryRepository.hasDiscoveredFeature(FeatureTokens.onboardingTutorial),
            transform = { space, isTutorialEnabled, isFirstTimeUser, hasCompletedFirstTutorial ->
                val activity = space?.breakoutParty?.partyDetails?.selectedActivity
                activity !is ActivityDetails.Game && activity !is ActivityDetails.YouTube &&
                        !isFirstTimeUser &&
                        (isTutorialEnabled || hasCompletedFirstTutorial)
            }
        )
            .distinctUntilChanged()

    override val minimizedOverlay: PartyRoomViewModel.MinimizedOverlayViewModel get() = minimizedOverlayImpl

    /**
     * flatMapLatest drops the old space on each new Unity join, and nothing is emitted until the
     * repository space's instance matches the instance Unity joined, so flows
     * built on this stay quiet during a switch.
     */
    private val currentJoinedSpaceInUnity: Flow<SpaceDetails>
        get() = unityNavigationCoordinator.space
            .unityJoinedSpace
            .flatMapLatest { spaceInstanceId ->
                spaceRepository.currentSpace
                    .filterNotNull()
                    .filter { it.spaceInstanceDetails.id == spaceInstanceId }
                    .map { it.spaceDetails }
            }

    /**
     * For a game activity this follows the repository's details for its game key and skips nulls.
     * For any other activity it switches to an empty flow that emits nothing. shareIn runs inside
     * the getter, so every access creates its own shared flow in coroutineScope, with a replay of
     * 1 while that flow has subscribers.
     */
    internal val gameDetails: Flow<GameDetails>
        get() = spaceRepository.currentSpace.flatMapLatest { space ->
            val details = space?.breakoutParty?.partyDetails?.selectedActivity as? ActivityDetails.Game

            details?.gameSelection?.gameKey?.let { key ->
                gamesRepository.gameDetails(key).filterNotNull()
            } ?: emptyFlow()
        }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)

    /**
     * YouTube and Photobooth get fixed icons. For a game, first() suspends until game details
     * arrive, and a newer activity cancels that wait through flatMapLatest.
     */
    override val currentActivityIcon
        get() = currentActivity.flatMapLatest { activityDetails ->
            flowOf(
                when (activityDetails) {
                    is ActivityDetails.YouTube -> URL(
                        "https://www.gstatic.com/youtube/img/branding/youtubesocialiconsv2/youtube_social_circle_red2x.png"
                    )
                    ActivityDetails.Photobooth -> URL(
                        "https://assets.example/images/photobooth.png"
                    )
                    is ActivityDetails.Game -> gameDetails.first().icon?.url

                    else -> null
                }
            )
        }

    /**
     * Resolves the same way as the icon. A game's title comes from the first game details emitted
     * for the current space.
     */
    override val currentActivityName
        get() = currentActivity.flatMapLatest { activityDetails ->
            flowOf(
                when (activityDetails) {
                    is ActivityDetails.YouTube -> "YouTube"
                    ActivityDetails.Photobooth -> "Photobooth"
                    is ActivityDetails.Game -> gameDetails.first().title.title

                    else -> null
                }
            )
        }

    /**
     * When the YouTube test is on, this suspends until a party id exists. It then emits one value
     * from the tracker, read once rather than observed. When the test is off, it emits false.
     */
    override val showSelectActivityBadge
        get() = abTestingRepository.isYoutubeActivityEnabled().flatMapLatest { isYouTubeEnabled ->
            if (isYouTubeEnabled) {
                val partyId = currentPartyId()
                flowOf(
                    partyStatusTracker
                        .hasNotSelectedActivitySince(partyId)
                )
            } else flowOf(false)
        }

    // A home shows its owner's picture; any other space shows its logo.
    override val spaceIcon: Flow<PartyRoomViewModel.SpaceIcon>
        get() = currentJoinedSpaceInUnity.flatMapLatest { spaceDetails ->
            if (spaceDetails.spaceType == SpaceType.HOME) {
                // Follows the owner's profile picture flow, so a home's icon updates when that
                // picture changes.
                profileHelper.forAccountId(spaceDetails.ownerId).profilePicture.map { PartyRoomViewModel.SpaceIcon.HomeSpace(it) }
            } else {
                flowOf(PartyRoomViewModel.SpaceIcon.PublicSpace(spaceDetails.logoUrl))
            }
        }

    private fun onUnityShowPhotoboothTapped() {
        coroutineScope.launch {
            photoboothNavigator.navigateToPhotobooth()
        }
    }

    /**
     * A new card is built on each access. Its swipe-down clears the card only while a game card is
     * shown, and every card below follows the same type-guarded rule.
     */
    internal val gameBottomCardViewModel: GameBottomCardViewModel
        get() = GameBottomCardViewModelImpl(scope = scope, onSwipeDown = {
            if (bottomCard.value is GameBottomCardViewModel) {
                bottomCard.tryEmit(null)
            }
        })

    private val youTubeCardViewModel: YouTubeBottomCardViewModelImpl
        get() = YouTubeBottomCardViewModelImpl(
            scope = scope,
            onSwipeDown = {
                if (bottomCard.value is YouTubeBottomCardViewModel) {
                    bottomCard.tryEmit(null)
                }
            })

    /**
     * Built through the view model provider with coroutineScope, rather than directly with the
     * Koin scope like the game and YouTube cards.
     */
    private val backpackBottomCardViewModel: BackpackBottomCardViewModel
        get() = viewModelProvider.backpackViewModel(
            scope = coroutineScope,
            onSwipeDown = {
                if (bottomCard.value is BackpackBottomCardViewModel) {
                    bottomCard.tryEmit(null)
                }
            }
        )

    /**
     * The onboarding and invite-prompt updates run synchronously. Explore tooltips are enabled
     * only after the party-viewed user flow has finished.
     */
    override fun onScreenViewed() {
        onboardingRepository.onOnboardingCompleted()
        promptUserToInviteFriendsHelper.onPartyScreenViewed()
        coroutineScope.launch {
            onPartyRoomViewedUserFlow.onPartyScreenViewed()
            exploreTabBarItem.onReadyForTooltips()
        }
    }

    override fun onReadyForUnity() {
        loadUnityExecutor.executeAsync {
            requireSuccess(unityNavigationCoordinator.space.onActive())
        }
    }

    /**
     * False when the user has no home space. Emits nothing until the Unity-joined space is known.
     */
    override val isMyHomeSpace
        get() = spaceRepository.userHomeSpace.combine(currentJoinedSpaceInUnity) { home, space ->
            home != null && home.id == space.id
        }

    /**
     * With more than one participant in the instance, the user must confirm, and any result other
     * than true cancels the leave. For example, with 3 participants, dismissing the dialog gives a
     * non-true result and the user stays. With 0 or 1 participants, the leave runs at once.
     */
    private fun onUnityHangUpTapped() {
        coroutineScope.launch {
            val totalParticipants = roomParticipantCount.first()

            if (totalParticipants > 1) {
                val result = confirmLeaveNavigator.navigateToConfirmLeave()
                if (result.value != true) return@launch
            }

            leaveExecutor.executeAsync { HangUpTappedAction(this@PartyRoomViewModelImpl)() }
        }
    }

    /**
     * Sends the opposite of the current lock state, so a locked party leads to
     * setMyPartyLocked(false). With no party, the thrown exception goes to the default error
     * handler and nothing is sent.
     */
    private fun onUnityLockButtonTapped() {
        updateLockStatus.executeAsync {
            val privacyMode = spaceRepository.currentSpace.first()?.breakoutParty?.partyDetails?.privacyMode
                ?: throw Exception("No party")
            val toggleLockStatus = privacyMode.isLocked.not()
            requireSuccess(partyRepository.setMyPartyLocked(toggleLockStatus))
        }
    }

    private fun onUnityInviteFriendsTapped() {
        inviteFriendsModalNavigator.navigateToInviteFriendsModal()
    }

    internal fun onUnityBunchieUserTapped(accountId: AccountId) {
        showUserProfileBottomCard(accountId)
    }

    internal fun onUnityBunchieLocationNearPartyGestured(partyId: PartyId) {
        showBreakoutPartyBottomCard(partyId)
    }

    /**
     * Closes the card only if it is the breakout card for this same party. A hide request for
     * another party leaves the card open.
     */
    internal fun onUnityBunchieLocationAwayFromPartyGestured(partyId: PartyId) {
        val partyCard = bottomCard.value
        if (partyCard is BreakoutPartyBottomCardViewModelImpl && partyCard.partyId == partyId) {
            bottomCard.tryEmit(null)
        }
    }

    private fun onUnityShowExploreRequested() {
        exploreModuleNavigator.navigateToExploreModule()
    }

    private fun onUnityShowGamesCatalogRequested() {
        onSelectActivityTapped()
    }

    /**
     * The Unity session id becomes the batch join id, and the account count is copied over, before
     * the join runs on its executor.
     */
    internal fun onUnityJoinPortalRequested(joinPortalRequestData: JoinPortalRequestData) {
        val details = BatchJoinDetails(
            id = BatchJoinId(joinPortalRequestData.sessionId),
            accountCount = joinPortalRequestData.numAccounts
        )

        coroutineScope.launch {
            batchJoinSpaceExecutor.executeAsync(JoinPortalRequestedAction(this@PartyRoomViewModelImpl, joinPortalRequestData, details)::invoke)
        }
    }

    /**
     * Unity is told a game was selected only after the selection action returns without throwing.
     * If the action throws, this update is skipped.
     */
    internal fun onUnityStartBreakoutPartyGameSelected(selectedGameKey: GameKey) {
        coroutineScope.launch {
            selectGameExecutor.executeAsync {
                breakoutGameSelectionAction(this@PartyRoomViewModelImpl, selectedGameKey)()

                unityNavigationCoordinator.space.updateSelfGameSelected(true)
            }
        }
    }

    /**
     * Shares selectGameExecutor with game selection.
     */
    internal fun onUnityStartBreakoutPartyActivitySelected(activitySelection: ActivitySelection) {
        coroutineScope.launch {
            selectGameExecutor.executeAsync(breakoutActivitySelectionAction(this@PartyRoomViewModelImpl, activitySelection))
        }
    }

    /**
     * Clothing tops are preselected before the editor opens. The preselection is cleared once
     * navigateToAvatarEditor returns.
     */
    private fun onUnityShowBunchieEditorRequested() {
        coroutineScope.launch {
            editorBadgingCoordinator.preselect(ComponentType.CLOTHING_TOP)
            avatarEditorNavigator.navigateToAvatarEditor(
                source = AvatarEditorViewModel.Source.SPACE,
                finalDestination = null
            )
            editorBadgingCoordinator.clearPreselection()
        }
    }

    /**
     * True only when the instance holds between 2 and its capacity participants, the loading
     * screen is hidden, and the current user is one of them. For example, 9 participants in a
     * space of capacity 8 gives false. A null space gives false.
     */
    private val showActivitySelectionUI: Flow<Boolean>
        get() = combine(
            spaceRepository.currentSpace,
            unityNavigationCoordinator.isLoadingScreenVisible,
            profileHelper.currentUser.accountId,
        ) { currentSpace, isLoadingScreenVisible, myAccountId ->
            if (currentSpace == null) return@combine false

            val participants = currentSpace.spaceInstanceDetails.participants
            val participantsCount = participants.size

            participantsCount > 1 &&
                    participantsCount <= currentSpace.spaceDetails.capacity &&
                    !isLoadingScreenVisible &&
                    participants.map { p -> p.accountId == myAccountId }.any { it }
        }

    /**
     * Shown only when no activity is selected yet; showSelectedActivityInfo covers the opposite
     * case.
     */
    override val showSelectActivityButton
        get() = spaceRepository.currentSpace.combine(
            showActivitySelectionUI,
        ) { currentSpace, showActivitySelectionUI ->
            showActivitySelectionUI && currentSpace?.breakoutParty?.partyDetails?.selectedActivity == null
        }

    override val showSelectedActivityInfo
        get() = spaceRepository.currentSpace.combine(
            showActivitySelectionUI,
        ) { currentSpace, showActivitySelectionUI ->
            showActivitySelectionUI && currentSpace?.breakoutParty?.partyDetails?.selectedActivity != null
        }

    /**
     * Shown only while nothing is equipped and the activity is a game or YouTube.
     */
    override val showNowPlayingInfo
        get() = spaceRepository.currentSpace.combine(
            equipmentRepository.getEquippedItem()
        ) { currentSpace, equippedItem ->
            val activity = currentSpace?.breakoutParty?.partyDetails?.selectedActivity
            equippedItem == null &&
                    (activity is ActivityDetails.Game || activity is ActivityDetails.YouTube)
        }

    override fun onNowPlayingInfoTapped() {
        onSelectActivityTapped()
    }

    /**
     * The space value is ignored, but combine still waits for currentSpace to emit once before
     * showing anything.
     */
    override val showBackpackButton
        get() = spaceRepository.currentSpace.combine(
            unityNavigationCoordinator.isLoadingScreenVisible,
        ) { _, isLoadingVisible ->
            !isLoadingVisible
        }

    override val selectedEquipment
        get() = equipmentRepository.getEquippedItem()

    /**
     * The action depends on the current activity. YouTube opens its card. A game marks the user as
     * game-selected and opens the game card. Photobooth closes any card. With no activity, the
     * user is marked before the picker runs and unmarked afterward unless a game was picked. For
     * example, picking YouTube ends with updateSelfGameSelected(false).
     */
    override fun onSelectActivityTapped() {
        coroutineScope.launch {
            val selectedActivity = spaceRepository.currentSpace.first()
                ?.breakoutParty
                ?.partyDetails
                ?.selectedActivity

            when (selectedActivity) {
                is ActivityDetails.YouTube -> { bottomCard.value = youTubeCardViewModel }
                is ActivityDetails.Game -> {
                    unityNavigationCoordinator.space.updateSelfGameSelected(true)
                    bottomCard.value = gameBottomCardViewModel
                }
                ActivityDetails.Photobooth -> { bottomCard.value = null }
                null -> {
                    unityNavigationCoordinator.space.updateSelfGameSelected(true)
                    selectActivityUserFlow.pickActivity()

                    val updatedSelectedActivity = spaceRepository.currentSpace.first()
                        ?.breakoutParty?.partyDetails?.selectedActivity

                    if (updatedSelectedActivity !is ActivityDetails.Game) {
                        unityNavigationCoordinator.space.updateSelfGameSelected(false)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Unity's equipment selector is shown before the backpack card is published.
     */
    override fun onBackpackTapped() {
        coroutineScope.launch {
            unityNavigationCoordinator.space.showEquipmentSelector()
            bottomCard.emit(backpackBottomCardViewModel)
        }
    }

    /**
     * The unequip is reported to the tracker as an explicit action.
     */
    override fun onRemoveEquipmentTapped() {
        coroutineScope.launch {
            equipmentRepository.setEquipment(item = null)
            backpackItemTracker.onItemUnequipped(wasExplicitAction = true)
        }
    }

    /**
     * Each access builds new tab items except exploreTabBarItem. That item is shared, so the
     * tooltip call in onScreenViewed reaches the listed instance.
     */
    override val tabBarItems: Flow<List<PartyRoomViewModel.TabBarItemViewModel>>
        get() = flowOf(
            listOfNotNull(
                FriendsTabBarItemViewModelImpl(scope),
                exploreTabBarItem,
                NotificationsTabBarItemViewModelImpl(scope),
                ShopTabBarItemViewModelImpl(scope),
                ProfileTabBarItemViewModelImpl(scope, featureFlags)
            )
        )

    /**
     * Tapping a party inside this card replaces it with that party's participants card.
     */
    private fun showBreakoutPartyBottomCard(partyId: PartyId) {
        val breakoutPartyViewModel = viewModelProvider.breakoutPartyBottomCardViewModel(
            partyId = partyId,
            scope = coroutineScope,
            onSwipeDown = {
                if (bottomCard.value is BreakoutPartyBottomCardViewModel) {
                    bottomCard.tryEmit(null)
                }
            },
            onPartyTapped = { onShowParticipantsPartiesByPartyId ->
                showPartyParticipantsBottomCard(partyId = onShowParticipantsPartiesByPartyId)
            }
        )

        bottomCard.tryEmit(breakoutPartyViewModel)
    }

    /**
     * A profile opened from this card reopens this same party's card when it is swiped away.
     */
    internal fun showPartyParticipantsBottomCard(partyId: PartyId) {
        val partyViewModel = viewModelProvider.partyBottomCardViewModel(
            modalType = PartyModalType.ACTIVE_PARTY,
            partyId = partyId,
            accountId = null,
            scope = coroutineScope,
            onSwipeDown = {
                if (bottomCard.value is PartyBottomCardViewModel) {
                    bottomCard.tryEmit(null)
                }
            },
            onProfileTappedOverride = { userProfileAccountId ->
                showUserProfileBottomCard(
                    accountId = userProfileAccountId,
                    showPartyCardOnDismiss = partyId
                )
            }
        )

        bottomCard.tryEmit(partyViewModel)
    }

    /**
     * The result producer clears the card on both produce and cancel. A swipe-down clears a
     * profile card and then, if a party id was given, shows that party's card instead.
     */
    private fun showUserProfileBottomCard(
        accountId: AccountId,
        showPartyCardOnDismiss: PartyId? = null
    ) {
        val userProfileViewModel = viewModelProvider.userProfileBottomCardViewModel(
            scope = coroutineScope,
            resultProducer = BottomCardUnitNavigationResultProducer(),
            id = accountId,
            onSwipeDown = {
                if (bottomCard.value is UserProfileBottomCardViewModel) {
                    bottomCard.tryEmit(null)
                }

                // Reopen the party card this profile was opened from, if any
                showPartyCardOnDismiss?.let { showPartyParticipantsBottomCard(partyId = it) }
            }
        )

        bottomCard.tryEmit(userProfileViewModel)
    }

    /**
     * Closes any open profile card, whichever account it shows.
     */
    internal fun onUnityAwayFromBunchieUserTapped(accountId: AccountId) {
        if (bottomCard.value is UserProfileBottomCardViewModel) {
            bottomCard.tryEmit(null)
        }
    }

    /**
     * Re-checks that the current space is the user's home before navigating, since the visibility
     * flow may be stale.
     */
    override fun onCustomizeHomeTapped() {
        coroutineScope.launch {
            val userHomeSpace = spaceRepository.userHomeSpace.firstOrNull()
            val currentSpace = spaceRepository.currentSpace.firstOrNull()

            if (currentSpace != null && currentSpace.spaceDetails.id == userHomeSpace?.id) {
                homeCustomizationNavigator.navigateToHomeCustomization(currentSpace.spaceDetails.id)
            }
        }
    }

    /**
     * An inner class so that it can clear this view model's bottomCard. Both a result and a cancel
     * close the card.
     */
    private inner class BottomCardUnitNavigationResultProducer : NavigationResultProducer<Unit> {
        override fun produce(result: Unit) {
            bottomCard.tryEmit(null)
        }

        override fun cancel() {
            bottomCard.tryEmit(null)
        }
    }
}
