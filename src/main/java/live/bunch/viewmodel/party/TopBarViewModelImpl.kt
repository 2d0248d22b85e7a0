/*
 * Builds the state and tap handling for the party top bar. Most state is a flow derived from the
 * space repository's current space, then combined with feature flags, loading-screen state and
 * feature-discovery state through helper functions. Taps launch coroutines in the injected scope.
 * Each handler reads the first value of those flows, then either navigates or runs work on one of
 * three async executors, each with its own loading state and error handler. A non-null web
 * experience result producer turns the exit button into a close action. The optional shared flow
 * receives an active breakout party's id instead of a new party being started.
 */
package live.bunch.viewmodel.party

import amplitude.ampli.PartiesPartyEntered
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.PartyId
import live.bunch.model.space.SpaceDetails
import live.bunch.model.space.SpaceType
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.metrics.PartyStatusTracker
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.utils.sendInAppEvent
import live.bunch.viewmodel.clubs.ClubDetailsViewModel
import live.bunch.viewmodel.dialogs.confirm_end.ConfirmEndViewModel
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel
import live.bunch.viewmodel.loading.LoadingScreenViewModelHelper
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.TopBarViewModel.ExitButtonState
import live.bunch.viewmodel.party.dialogs.HomeExitOptionsViewModel
import live.bunch.viewmodel.space.ExploreModuleViewModel
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import live.bunch.viewmodel.party.exitButtonState as exitButtonStateOf
import live.bunch.viewmodel.party.isCameraButtonBadgeVisible as cameraButtonBadgeVisible
import live.bunch.viewmodel.party.isMyHomeSpace as myHomeSpace

/**
 * Every dependency is resolved lazily from the given Koin scope. Both constructor arguments are
 * optional, and a null value turns off the path that uses it: showing an active party's details,
 * or web experience mode.
 */
class TopBarViewModelImpl(
    override val scope: Scope,
    private val showActivePartyDetails: MutableSharedFlow<PartyId>? = null,
    private val webExperienceResultProducer: NavigationResultProducer<Unit>? = null,
) : TopBarViewModel, KoinScopeComponent {

    private val coroutineScope: CoroutineScope by inject()
    private val featureFlags: FeatureFlags by inject()
    internal val spaceRepository: SpaceRepository by inject()
    private val partyRepository: PartyRepository by inject()
    private val featureDiscoveryRepository: FeatureDiscoveryRepository by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val hapticFeedbackProducer: HapticFeedbackProducer by inject()
    private val inAppNotificationHandler: InAppNotificationHandler by inject()
    private val startBreakoutPartyHelper: StartBreakoutPartyHelper by inject()
    private val loadingScreenHelper: LoadingScreenViewModelHelper by inject()

    private val contextualHomeNavigator: ContextualHomeViewModel.Navigator by inject()
    private val unityNavigationCoordinator: UnityNavigationCoordinator by inject()
    private val exploreModuleNavigator: ExploreModuleViewModel.Navigator by inject()
    private val homeExitOptionsNavigator: HomeExitOptionsViewModel.Navigator by inject()
    private val confirmEndNavigator: ConfirmEndViewModel.Navigator by inject()
    private val inviteFriendsModalNavigator: InviteFriendsModalViewModel.Navigator by inject()
    private val clubDetailsNavigator: ClubDetailsViewModel.Navigator by inject()

    internal val partyStatusTracker: PartyStatusTracker by inject()

    /**
     * Both end-party paths run on this executor, so its loading state, exposed as
     * isModifyingCurrentSpace, stays true while a home-space party is being ended.
     */
    private val leaveExecutor = asyncExecutorProvider.newExecutor(
        label = "leave",
        errorHandler = fallbackToDefaultErrorHandler(),
    )
    val isModifyingCurrentSpace: Flow<Boolean> = leaveExecutor.isLoading
    /**
     * Unlike the other two executors, lock-toggle failures are sent as in-app events through the
     * notification handler instead of going to the default error handler.
     */
    private val partyLockToggleExecutor = asyncExecutorProvider.newExecutor(
        label = "Party Lock Toggle",
        errorHandler = inAppNotificationHandler.sendInAppEvent(),
    )
    private val startBreakoutPartyExecutor = asyncExecutorProvider.newExecutor(
        label = "StartBreakoutParty",
        errorHandler = fallbackToDefaultErrorHandler(),
    )

    /**
     * The media controls share this Koin scope and start hidden. Their camera button state feeds
     * the camera badge below.
     */
    override val mediaControls = MediaControlsViewModelImpl(scope, MediaControlsButtonState.HIDDEN)

    /**
     * Set by the party room: the blur is on while a YouTube activity plays with no bottom card
     * open, and the equipment flag follows the item the user holds.
     */
    val isBlurActive = MutableStateFlow(false)
    val isEquipmentItemEquipped = MutableStateFlow(false)

    fun setIsBlurActive(isBlurActive: Boolean) {
        this.isBlurActive.value = isBlurActive
    }

    fun onEquipmentItemChanged(isEquipped: Boolean) {
        isEquipmentItemEquipped.value = isEquipped
    }

    /**
     * The getter runs on every access, so each caller gets a new flow built from the current space
     * rather than one shared upstream. The same holds for every getter-based flow below.
     */
    private val currentSpaceDetails: Flow<SpaceDetails?>
        get() = spaceRepository.currentSpace.currentSpaceDetailsFlow()

    override val spaceName: Flow<String?>
        get() = currentSpaceDetails.spaceNameFlow()
    override val spaceParticipantCount: Flow<Int>
        get() = spaceRepository.currentSpace.spaceParticipantCountFlow()
    override val breakoutPartyParticipantCount: Flow<Int>
        get() = spaceRepository.currentSpace.breakoutPartyParticipantCountFlow()
    override val loadingProgress: Flow<Float>
        get() = loadingScreenHelper.progress
    override val isBreakoutPartyActive: Flow<Boolean>
        get() = spaceRepository.currentSpace.breakoutPartyActiveFlow()
    override val isHomeSpace: Flow<Boolean>
        get() = currentSpaceDetails.homeSpaceFlow()
    override val isSdkSpace: Flow<Boolean>
        get() = currentSpaceDetails.sdkSpaceFlow()
    override val isSpaceLocked: Flow<Boolean>
        get() = spaceRepository.currentSpace.spaceLockedFlow()
    override val isLockButtonVisible: Flow<Boolean>
        get() = isHomeSpace.lockButtonVisibleFlow()
    override val isContextInfoVisible: Flow<Boolean>
        get() = unityNavigationCoordinator.isLoadingScreenVisible.contextInfoVisibleFlow()

    /**
     * The feature flag is read each time the getter runs. A flow obtained earlier keeps the branch
     * that was chosen when it was created.
     */
    override val isLoadingProgressVisible: Flow<Boolean>
        get() = if (featureFlags.isNewLoadingEnabled) {
            loadingScreenHelper.state.loadingProgressVisibleFlow()
        } else {
            flowOf(false)
        }

    /**
     * The badge depends on both the camera button state and whether the video feature has been
     * discovered. When camera safety is off, the result is a constant false.
     */
    override val isCameraButtonBadgeVisible: Flow<Boolean>
        get() = if (featureFlags.isCameraSafetyEnabled) {
            combine(
                mediaControls.cameraButtonState,
                featureDiscoveryRepository
                    .hasDiscoveredFeature(FeatureTokens.hasEnabledVideo),
                ::cameraButtonBadgeVisible,
            )
        } else {
            flowOf(false)
        }

    /**
     * Unlike the getter-based flows, this one is built once, when the object is constructed. That
     * single instance is reused by exitButtonState, the exit tap and the end-party flow.
     */
    private val roomParticipantCount: Flow<Int> = spaceRepository.currentSpace.roomParticipantCountFlow()

    /**
     * Compares the user's own home space with the current space's details, so it tells whether the
     * current home space belongs to this user.
     */
    override val isMyHomeSpace: Flow<Boolean>
        get() = combine(
            spaceRepository.userHomeSpace,
            currentSpaceDetails,
            ::myHomeSpace,
        )

    // A result producer is only supplied when the top bar is shown over a web experience.
    private fun isWebExperienceMode(): Boolean = webExperienceResultProducer != null

    /**
     * first() suspends until the details flow emits. Null details, or details without a club id,
     * fall through to the contextual home.
     */
    override fun onContextInfoTapped() {
        coroutineScope.launch {
            val spaceDetails = currentSpaceDetails.first()
            val clubId = spaceDetails?.clubId
            if (clubId != null) {
                clubDetailsNavigator.navigateToClubDetails(clubId)
            } else {
                contextualHomeNavigator.navigateToContextualHome()
            }
        }
    }

    /**
     * Haptic feedback fires before the lock state is read, so the tap is felt even if the request
     * later fails.
     */
    override fun onLockButtonToggleTapped() {
        partyLockToggleExecutor.executeAsync {
            hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)

            // A null anywhere in this chain (no space, no breakout party, no details or no privacy
            // mode) counts as unlocked. In that case the tap asks to lock the party.
            val isPartyLocked = spaceRepository.currentSpace.firstOrNull()
                ?.breakoutParty
                ?.partyDetails
                ?.privacyMode
                ?.isLocked == true

            // Requests the opposite of the current state: locked becomes unlocked, unlocked
            // becomes locked. Each result goes through requireSuccess inside this executor, whose
            // error handler sends in-app events.
            if (!isPartyLocked) {
                partyRepository.setMyPartyLocked(true).requireSuccess()
            } else {
                partyRepository.setMyPartyLocked(false).requireSuccess()
            }
        }
    }

    override fun onInviteFriendsTapped() {
        coroutineScope.launch {
            val spaceDetails = currentSpaceDetails.first()
            val clubId = spaceDetails?.clubId
            // This check is stricter than the context-info tap. A space that has a club id but is
            // not of type CLUB opens the invite modal, not the club details.
            if (spaceDetails?.spaceType == SpaceType.CLUB && clubId != null) {
                clubDetailsNavigator.navigateToClubDetails(clubId)
            } else {
                inviteFriendsModalNavigator.navigateToInviteFriendsModal()
            }
        }
    }

    /**
     * Visibility is worked out by a helper from the loading-screen visibility and the whole
     * current-space value.
     */
    override val isStartBreakoutPartyButtonVisible: Flow<Boolean>
        get() = combine(
            unityNavigationCoordinator.isLoadingScreenVisible,
            spaceRepository.currentSpace,
            ::startBreakoutPartyButtonVisible,
        )

    /**
     * Nothing happens if there is no current space, if it has no details, or if breakout parties
     * are disabled for it.
     */
    override fun onStartBreakoutPartyTapped() {
        coroutineScope.launch {
            spaceRepository.currentSpace.first()?.let { currentSpace ->
                currentSpace.spaceDetails?.let { spaceDetails ->
                    if (spaceDetails.isBreakoutPartyEnabled) {
                        val partyId = currentSpace.breakoutParty?.partyDetails?.id
                        // An existing breakout party is shown rather than started again. If no
                        // showActivePartyDetails flow was supplied, the safe call skips the emit
                        // and the tap does nothing.
                        if (partyId != null) {
                            showActivePartyDetails?.emit(partyId)
                        } else {
                            startBreakoutParty()
                        }
                    }
                }
            }
        }
    }

    private fun startBreakoutParty() {
        startBreakoutPartyExecutor.executeAsync {
            // The enter reason is recorded before the party is started, so the tracker has it when
            // the entry happens.
            partyStatusTracker.setPartyEnterReason(PartiesPartyEntered.EnteredVia.CREATE_PARTY_BUTTON)
            startBreakoutPartyHelper.startBreakoutParty()
                .requireSuccess()
        }
    }

    /**
     * In web experience mode the state is a fixed close action. Otherwise it comes from the
     * home-space flag and the room participant count.
     */
    override val exitButtonState: Flow<ExitButtonState>
        get() = if (isWebExperienceMode()) {
            flowOf(ExitButtonState.CLOSE_WEB_EXPERIENCE)
        } else {
            combine(
                isHomeSpace,
                roomParticipantCount,
                ::exitButtonStateOf,
            )
        }

    override fun onExitButtonTapped() {
        if (isWebExperienceMode()) {
            webExperienceResultProducer?.cancel()
        } else {
            coroutineScope.launch {
                // The checks run in order, and the first match wins. For example, a space that is
                // not a home space, or someone else's home, goes to explore. The user's own home
                // with 1 participant (below 2) also goes to explore. The user's own home with 3
                // participants opens the exit options dialog.
                when {
                    !isHomeSpace.first() -> exploreModuleNavigator.navigateToExploreModule()

                    !isMyHomeSpace.first() -> exploreModuleNavigator.navigateToExploreModule()

                    roomParticipantCount.first() < 2 -> exploreModuleNavigator.navigateToExploreModule()

                    else -> {
                        // The navigator's result carries the user's choice in value. Any choice
                        // other than END_PARTY or EXPLORE does nothing.
                        homeExitOptionsNavigator
                            .navigateToHomeExitOptions()
                            .value.also { choice ->
                                when (choice) {
                                    HomeExitOptionsViewModel.Choice.END_PARTY -> endHomeSpaceParty()
                                    HomeExitOptionsViewModel.Choice.EXPLORE -> exploreModuleNavigator.navigateToExploreModule()
                                    else -> {}
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * The participant count is read again in a new coroutine, so it may differ from the count that
     * led here. With 2 or more participants, the user must confirm, and only a true answer ends
     * the party. With 1 or fewer, the party ends without asking. Both paths run on the leave
     * executor.
     */
    private fun endHomeSpaceParty() {
        coroutineScope.launch {
            when {
                roomParticipantCount.first() > 1 -> {
                    when (confirmEndNavigator.navigateToConfirmEnd().value) {
                        true -> {
                            leaveExecutor.executeAsync { endHomeSpacePartyAndRestart() }
                        }

                        else -> {}
                    }
                }

                else -> {
                    leaveExecutor.executeAsync { endHomeSpacePartyAndRestart() }
                }
            }
        }
    }
}
