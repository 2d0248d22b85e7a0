/*
 * Backs the status profile screen by keeping the user's editable status (message, pose, emote) in
 * state flows, mirroring it into the Unity profile scene and saving it when the user leaves. The
 * init block starts the long-lived collectors: one loads the server status into both the
 * "original" fields and the current flows, one pushes asset changes to Unity, and others drive the
 * pose indicator, pose grouping and music autoplay. Unity pushes are gated until onReadyForUnity
 * has shown the profile screen once. On back, the current values are compared against the
 * originals to decide whether to confirm, save or just close.
 */
package live.bunch.viewmodel.profile.statusprofile

import java.lang.ref.WeakReference

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

import amplitude.ampli.UserStatusUpdatePosted

import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.core.AppInfo
import live.bunch.core.BuildType
import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.ErrorHandler
import live.bunch.coroutines.executor.fallbackTo
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.coroutines.executor.swallowErrorsOfType
import live.bunch.metrics.MetricsTracker
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.AccountId
import live.bunch.model.Image
import live.bunch.model.URL
import live.bunch.model.asset.AssetId
import live.bunch.model.asset.EmoteId
import live.bunch.model.asset.ExpressionGroupingId
import live.bunch.model.asset.PoseId
import live.bunch.model.blob.MimeType
import live.bunch.network.ModeratedContentException
import live.bunch.network.requireSuccess
import live.bunch.repository.APP_WIDE_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.asset.AssetCatalogRepository
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureTokens
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isDashAssistantEnabled
import live.bunch.repository.metrics.isMusicOnProfileEnabled
import live.bunch.repository.metrics.shareDeepLinkTextVariant
import live.bunch.repository.metrics.shareDeepLinkTextVariantHouseParty
import live.bunch.repository.settings.SettingsRepository
import live.bunch.repository.utils.sendInAppEvent
import live.bunch.unity.bindUnityAction
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.dash.DashAssistantUserFlow
import live.bunch.viewmodel.development.InternalOptionsViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.profile.ShareSheetBunchieProfileViewModel
import live.bunch.viewmodel.settings.SettingsViewModel
import live.bunch.viewmodel.shop.ShopViewModel
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Gets its dependencies from the Koin scope passed in; Koin-injected properties are resolved
 * lazily on first access, while the one read with scope.get() is resolved during construction.
 */
class StatusProfileViewModelImpl(
    override val scope: Scope,
    internal val buildType: BuildType,
    private val appInfo: AppInfo,
    statusImageProvider: BunchieStatusImageProvider,
    profileHelper: ProfileViewModelHelper,
    asyncExecutorProvider: AsyncExecutorProvider,
) : StatusProfileViewModel, KoinScopeComponent, ScreenMetadataAware {

    internal companion object {
        /**
         * How long the cycle pose indicator stays visible after the expression grouping changes:
         * two seconds.
         */
        val CYCLE_POSE_INDICATOR_VISIBLE_SECS: Duration = 2.toDuration(DurationUnit.SECONDS)
    }

    private lateinit var metadata: ScreenMetadata

    override fun getMetadata(): ScreenMetadata = metadata

    override fun setMetadata(metadata: ScreenMetadata) {
        this.metadata = metadata
    }
    /**
     * Held weakly, so get() can return null; sharing and saving then throw instead of drawing the
     * status onto the snapshot.
     */
    private val statusImageProvider = WeakReference(statusImageProvider)

    private val coroutineScope: CoroutineScope by inject()

    internal val accountRepository: AccountRepository by inject()
    private val clipboardRepository: ClipboardRepository by inject()
    private val deepLinkRepository: DeepLinkRepository by inject()
    private val settingsRepository: SettingsRepository by inject()
    internal val assetCatalogRepository: AssetCatalogRepository by inject()
    internal val featureDiscoveryRepository: FeatureDiscoveryRepository by inject()
    internal val unityNavigationCoordinator: UnityNavigationCoordinator by inject()
    private val settingsNavigator: SettingsViewModel.Navigator by inject()
    private val avatarEditorNavigator: AvatarEditorViewModel.Navigator by inject()
    private val changeHomeSpaceNavigator: ChangeHomeSpaceViewModel.Navigator by inject()
    private val resultProducer: NavigationResultProducer<*> by inject()
    private val bunchShopNavigator: ShopViewModel.Navigator by inject()
    internal val inAppNotificationHandler: InAppNotificationHandler by inject()
    private val internalOptionsNavigator: InternalOptionsViewModel.Navigator by inject()
    private val shareNavigator: ShareSheetBunchieProfileViewModel.Navigator by inject()
    private val confirmNoStatusUpdateNavigator: ConfirmNoStatusUpdateViewModel.Navigator by inject()
    private val changeWeatherNavigator: ChangeWeatherViewModel.Navigator by inject()
    private val changeMusicNavigator: ChangeProfileMusicViewModel.Navigator by inject()
    private val profileMusicInfoCardNavigator: ProfileMusicInfoCardViewModel.Navigator by inject()
    private val appWideAsyncExecutorProvider: AsyncExecutorProvider by inject(APP_WIDE_TRACKING_ASYNC_OPERATIONS)
    internal val featureFlags: FeatureFlags by inject()
    internal val unableToPostStatusModeratedErrorNavigator: UnableToPostStatusModeratedErrorViewModel.Navigator = scope.get()

    private val dashAssistantUserFlow: DashAssistantUserFlow by inject()

    private val abTestingRepository: AbTestingRepository by inject()
    /**
     * Built on first use and fed only the song of each profile activity update (null when there is
     * none); the music flag switches it on or off, and screen view or exit sets whether it may
     * play.
     */
    internal val autoplayMusicHelper by lazy {
        AutoplayMusicHelper(
            accountRepository.profileActivityUpdate.map { it?.song?.previewUrl },
            scope
        )
    }

    private val userActionTracker: UserActionTracker by inject()
    private val metricsTracker: MetricsTracker by inject()

    override val displayName: Flow<String?> = profileHelper.currentUser.displayName
    override val username: Flow<String?> = profileHelper.currentUser.username
    private val accountId: Flow<AccountId?> = profileHelper.currentUser.accountId

    /**
     * Chains the default error handler with one that swallows CancellationException, so a
     * cancelled show-screen run is not reported as an error.
     */
    private val showProfileScreenExecutor = asyncExecutorProvider.newExecutor(
        "showProfileScreen",
        fallbackToDefaultErrorHandler()
            .fallbackTo(SimpleErrorHandler(swallowErrorsOfType<CancellationException>()))
    )
    internal val updateProfileScreenExecutor = asyncExecutorProvider.newExecutor(
        "updateProfileScreen",
        inAppNotificationHandler.sendInAppEvent()
    )
    private val tappedBunchieEventExecutor = asyncExecutorProvider.newExecutor(
        "tappedBunchieEvent",
        inAppNotificationHandler.sendInAppEvent()
    )
    private val tappedEmoteEventExecutor = asyncExecutorProvider.newExecutor(
        "tappedEmoteEvent",
        inAppNotificationHandler.sendInAppEvent()
    )
    private val tappedOutsideEmoteEventExecutor = asyncExecutorProvider.newExecutor(
        "tappedOutsideEmoteEvent",
        inAppNotificationHandler.sendInAppEvent()
    )
    private val sharingExecutor = asyncExecutorProvider.newExecutor(
        "StatusProfileShare",
        inAppNotificationHandler.sendInAppEvent()
    )
    private val changeMusicExecutor = asyncExecutorProvider.newExecutor(
        "ChangeMusic",
        inAppNotificationHandler.sendInAppEvent()
    )
    /**
     * Comes from the provider injected under APP_WIDE_TRACKING_ASYNC_OPERATIONS rather than this
     * screen's own provider. The handler returns true only for moderation errors, after opening
     * their screen, and false for every other error.
     */
    private val updateStatusExecutor = appWideAsyncExecutorProvider.newExecutor(
        "ProfileUpdateStatus",
        ErrorHandler { error, _ ->
            // A moderated status gets its own error screen
            if (error is ModeratedContentException) {
                unableToPostStatusModeratedErrorNavigator.navigateToUnableToPostStatusModeratedErrorError()
                true
            } else {
                false
            }
        }
    )
    private val onBackExecutor = asyncExecutorProvider.newExecutor(
        "OnBack",
        inAppNotificationHandler.sendInAppEvent()
    )

    private val isStatusMessageFocused = MutableStateFlow(false)
    /**
     * Turns true after the first status update has been copied in; onReadyForUnity waits on it so
     * Unity is shown the loaded status rather than the null defaults.
     */
    internal val hasFetchedFirstStatusUpdate = MutableStateFlow(false)
    override val currentStatusMessage: MutableStateFlow<String?> = MutableStateFlow(null)
    override val currentStatusPoseId: MutableStateFlow<PoseId?> = MutableStateFlow(null)
    override val currentStatusEmoteId: MutableStateFlow<EmoteId?> = MutableStateFlow(null)
    /**
     * Gate for the Unity update pipeline in init: until showProfileScreen has succeeded once,
     * combined asset changes are dropped.
     */
    private val showProfileScreenCalled = MutableStateFlow(false)
    /**
     * Replays the latest grouping (replay 1) so that advancePose's firstOrNull can read the
     * current value; the extra buffer slot of 1 lets an emit proceed without waiting for a slow
     * collector.
     */
    internal val currentExpressionGroupingId = MutableSharedFlow<ExpressionGroupingId?>(1, 1)
    /**
     * These originals hold the last status received from the repository. didStatusChange and
     * shouldShowConfirmationDialog compare the current flows against them.
     */
    internal var originalStatusMessage: String = ""
    internal var originalStatusPoseId: PoseId? = null
    internal var originalStatusEmoteId: EmoteId? = null
    /**
     * Set from the avatar editor's result and counted by didStatusChange, so an avatar edit alone
     * is enough to trigger a save on back.
     */
    private var didChangeAvatar = false

    override val isDimViewVisible: Flow<Boolean> = isStatusMessageFocused.map { focused -> focused }
    /**
     * The pencil shows only while the field is unfocused and the message is null or empty. For
     * example, typing "hi" or focusing the field hides it.
     */
    override val isEditPencilVisible: Flow<Boolean> = combine(
        currentStatusMessage,
        isStatusMessageFocused
    ) { message, focused ->
        !focused && message.isNullOrEmpty()
    }
    override val isWeatherButtonVisible: Flow<Boolean> =
        flowOf(featureFlags.isWeatherEnabled)
    /**
     * Requires both the A/B test and the feature flag; the flag is read again on every emission of
     * the A/B flow.
     */
    override val isDashAssistantButtonVisible: Flow<Boolean> =
        abTestingRepository.isDashAssistantEnabled().map { enabled ->
            enabled && featureFlags.isDashAssistantEnabled
        }
    override val debugInfo: StatusProfileViewModel.DebugInfoViewModel = DebugInfoViewModelImpl()

    /**
     * Also serves as the emote selector's state: isEmoteSelectorVisible treats the selector as
     * open whenever this input is hidden.
     */
    override val isChangeStatusInputVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * An extra buffer of 1 lets these one-shot requests be emitted before a collector is waiting,
     * and tryEmit can succeed without suspending.
     */
    override val requestChangeStatusInputFocus: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)
    override val requestCollapsedBottomCard: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)

    override val isCyclePoseOverlayVisible = MutableStateFlow(false)
    override val isCyclePoseIndicatorVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val _isShareHighlighted = MutableStateFlow(false)

    init {
        // Each status update replaces both the originals and the current values, so a later
        // emission overwrites unsaved edits with the repository's status.
        coroutineScope.launch {
            accountRepository
                .statusUpdate
                .collect { statusUpdate ->
                    originalStatusMessage = statusUpdate?.message.orEmpty()
                    originalStatusPoseId = statusUpdate?.pose
                    originalStatusEmoteId = statusUpdate?.emote
                    currentStatusMessage.value = originalStatusMessage
                    currentStatusPoseId.value = originalStatusPoseId
                    currentStatusEmoteId.value = originalStatusEmoteId
                    hasFetchedFirstStatusUpdate.value = true
                }
        }
        coroutineScope.launch {
            // Briefly show the cycle pose indicator whenever the grouping changes
            currentExpressionGroupingId
                .collectLatest {
                    // collectLatest cancels the pending delay when a new grouping arrives, so the
                    // two-second window restarts from the latest change.
                    isCyclePoseIndicatorVisible.value = true
                    delay(CYCLE_POSE_INDICATOR_VISIBLE_SECS)
                    isCyclePoseIndicatorVisible.value = false
                }
        }

        coroutineScope.launch {
            // Resolves the emote, pose and weather IDs to asset IDs and re-resolves each one when
            // its source changes (a null ID stays null). The combined triple is dropped until the
            // screen has been shown, then debounced by 75 ms: changing the emote and then the pose
            // within 75 ms sends Unity a single update with both. collectLatest drops a triple
            // still waiting to be handed to the executor when a newer one arrives.
            combine(
                currentStatusEmoteId.flatMapLatest { emoteId ->
                    if (emoteId == null) flowOf(null) else assetCatalogRepository.emote(emoteId).map { it?.assetId }
                },
                currentStatusPoseId.flatMapLatest { poseId ->
                    if (poseId == null) flowOf(null) else assetCatalogRepository.pose(poseId).map { it?.assetId }
                },
                accountRepository
                    .profileActivityUpdate
                    .flatMapLatest { update ->
                        val weatherId = update?.weather
                        if (weatherId == null) flowOf(null) else assetCatalogRepository.weather(weatherId).map { it?.assetId }
                    },
                showProfileScreenCalled,
            ) { emoteAssetId, poseAssetId, weatherAssetId, screenShown ->
                screenShown to Triple(emoteAssetId, poseAssetId, weatherAssetId)
            }
                .filter { (screenShown, _) -> screenShown }
                .map { (_, assetIds) -> assetIds }
                .debounce(75)
                .collectLatest { (emoteAssetId, poseAssetId, weatherAssetId) ->
                    updateProfileScreenExecutor.executeAsync {
                        unityNavigationCoordinator
                            .visualProfileScreen
                            .updateProfileScreen(emoteAssetId, poseAssetId, weatherAssetId)
                            .requireSuccess()
                    }
                }
        }
        coroutineScope.launch {
            // collectLatest forwards each value of the music A/B flag to the autoplay helper; this
            // is also the first access that builds the lazy helper.
            isMusicEnabled().collectLatest { enabled ->
                if (enabled) autoplayMusicHelper.autoplay()
            }
        }
        coroutineScope.launch {
            // A null grouping maps to an empty list, which leaves the pose untouched. A grouping
            // whose list lacks the current pose switches it to the list's first entry, and that
            // change then flows into the Unity update pipeline above.
            currentExpressionGroupingId
                .flatMapLatest { groupingId ->
                    if (groupingId == null) flowOf(emptyList()) else assetCatalogRepository.poseIds(groupingId)
                }
                .collectLatest { poseIds ->
                    // Keep the current pose only while it belongs to the selected grouping
                    if (!poseIds.isNullOrEmpty() && currentStatusPoseId.value !in poseIds) {
                        currentStatusPoseId.value = poseIds.first()
                    }
                }
        }

        // Each binding routes a Unity tap event to a handler and records it with the user action
        // tracker under the given name and verb.
        bindUnityAction(
            coroutineScope,
            unityNavigationCoordinator.visualProfileScreen.tappedBunchieEvent,
            { showEmoteSelector() },
            userActionTracker,
            "TappedBunchie",
            UserActionVerb.TAPPED,
        )

        bindUnityAction(
            coroutineScope,
            unityNavigationCoordinator.visualProfileScreen.tappedEmoteEvent,
            { emoteAssetId -> hideEmoteSelector(emoteAssetId) },
            userActionTracker,
            "TappedEmote",
            UserActionVerb.TAPPED,
        )

        bindUnityAction(
            coroutineScope,
            unityNavigationCoordinator.visualProfileScreen.tappedOutsideEmoteEvent,
            { hideEmoteSelector() },
            userActionTracker,
            "TappedOutsideEmote",
            UserActionVerb.TAPPED,
        )
    }

    override val expressionGroupings: Flow<List<ExpressionGroupingId>>
        get() =
            if (featureFlags.isExpressionGroupingEnabled) {
                // With groupings disabled, every pose acts as its own grouping, whose ID reuses
                // the pose ID's raw value.
                assetCatalogRepository.expressionGroupings.map { groupings -> groupings.map { it.id } }
            } else {
                assetCatalogRepository.poses.map { poses -> poses.map { ExpressionGroupingId(it.id.rawValue) } }
            }

    /**
     * Non-PROD builds always show the button; PROD shows it only after development mode has been
     * enabled, for example through onEnableDeveloperModeGestured.
     */
    override val showInternalDeveloperOptionsButton: Flow<Boolean>
        get() = settingsRepository.isDevelopmentModeEnabled()
            .map { enabled -> enabled || buildType != BuildType.PROD }

    /**
     * Emits null while music is disabled; otherwise follows the current song's artwork URL, which
     * is null when no song is set.
     */
    override val currentSongArtworkUrl: Flow<URL?>
        get() = isMusicEnabled().flatMapLatest { enabled ->
            if (enabled) accountRepository.profileActivityUpdate.map { it?.song?.albumArtworkUrl } else flowOf(null)
        }

    override val isMusicInfoButtonVisible: Flow<Boolean>
        get() = isMusicEnabled().flatMapLatest { enabled ->
            if (enabled) accountRepository.profileActivityUpdate.map { it?.song != null } else flowOf(false)
        }

    private fun isMusicEnabled(): Flow<Boolean> =
        abTestingRepository.isMusicOnProfileEnabled()

    /**
     * True only when music is enabled and no song is set, so the music and music-info buttons are
     * never shown together. For example, enabled with a song gives info true and this false.
     */
    override val isMusicButtonVisible: Flow<Boolean>
        get() = isMusicInfoButtonVisible
            .mapLatest { infoVisible -> !infoVisible }
            .combine(isMusicEnabled()) { noSong, enabled -> noSong && enabled }

    /**
     * Hides the text input before asking Unity to open the selector, so isEmoteSelectorVisible
     * already reports the selector as open while the call runs.
     */
    private fun showEmoteSelector() {
        tappedBunchieEventExecutor
            .executeAsync {
                isChangeStatusInputVisible.value = false
                unityNavigationCoordinator
                    .visualProfileScreen
                    .showEmoteSelector()
                    .requireSuccess()
            }
    }

    /**
     * Handles a tap on an emote in Unity's selector.
     */
    internal fun hideEmoteSelector(emoteAssetId: AssetId?) {
        tappedEmoteEventExecutor.executeAsync {
            // Converts the tapped asset's raw value into an EmoteId; a null asset clears the
            // emote. The new value reaches Unity through the update pipeline in init.
            currentStatusEmoteId.value = emoteAssetId?.rawValue?.let { EmoteId(it) }
            unityNavigationCoordinator
                .visualProfileScreen
                .hideEmoteSelector()
                .requireSuccess()
            // Set only after the hide call has been checked with requireSuccess, whereas the
            // tapped-outside variant below shows the input before calling Unity.
            isChangeStatusInputVisible.value = true
        }
    }

    /**
     * Closes the selector without changing the emote; onBackTapped also uses it to return the user
     * to editing.
     */
    internal fun hideEmoteSelector() {
        tappedOutsideEmoteEventExecutor.executeAsync {
            isChangeStatusInputVisible.value = true
            unityNavigationCoordinator
                .visualProfileScreen
                .hideEmoteSelector()
                .requireSuccess()
        }
    }

    /**
     * tryEmit on a MutableStateFlow always succeeds, so the focus state updates immediately.
     */
    override fun onStatusUpdateFocusChanged(focused: Boolean) {
        isStatusMessageFocused.tryEmit(focused)
    }

    override fun onUsernameTapped() {
        coroutineScope.launch {
            // Copies the username (the local is named displayName) and does nothing when the
            // username flow emits null or completes empty.
            val displayName = username.firstOrNull() ?: return@launch
            clipboardRepository.copyStringToClipboard(displayName)
        }
    }

    override fun onEmoteButtonTapped() {
        // Toggles the selector, reading its state from the input's visibility.
        if (!isEmoteSelectorVisible()) {
            showEmoteSelector()
        } else {
            hideEmoteSelector()
        }
    }

    override fun onMusicButtonTapped() {
        // Opens the music picker and saves the chosen song only when the picker returns a non-null
        // value; a cancelled picker changes nothing.
        changeMusicExecutor
            .executeAsync {
                changeMusicNavigator
                    .navigateToChangeProfileMusic()
                    .value
                    ?.let {
                        accountRepository.updateSong(it).requireSuccess()
                    }
            }
    }

    override fun onMusicInfoButtonTapped() {
        profileMusicInfoCardNavigator.navigateToProfileMusicInfoCard()
    }

    override fun onWeatherButtonTapped() {
        changeWeatherNavigator.navigateToChangeWeather()
    }

    override fun onDashAssistantButtonTapped() {
        // Launched on the injected scope because navigateToDashAssistant suspends.
        coroutineScope.launch {
            dashAssistantUserFlow.navigateToDashAssistant()
        }
    }

    override fun onShareBunchieTapped() {
        // Builds the share payload: Unity's profile snapshot, with the status message drawn on
        // when there is one, plus the user's deep link, then opens the share sheet.
        sharingExecutor
            .executeAsync {
                val displayName = ""
                // With no account ID, the share stops here and the exception goes to the
                // executor's error handler.
                val accountId = accountId.firstOrNull() ?: throw Exception("Unknown Error Occurred")
                val originalSnapshot = unityNavigationCoordinator
                    .visualProfileScreen
                    .getProfileSnapshot()
                    .requireSuccess()
                    .result
                val statusMessage = currentStatusMessage.value
                val provider = statusImageProvider.get() ?: throw Exception("Status Image Provider is null")
                // The status message is drawn onto the snapshot only when there is one
                val snapshot =
                    if (!statusMessage.isNullOrEmpty()) {
                        provider.getSnapshot(originalSnapshot)
                    } else {
                        originalSnapshot
                    }
                // Prefers the house-party text variant and falls back to the general share variant
                // only when that flow emits null or nothing.
                val houseParty = abTestingRepository.shareDeepLinkTextVariantHouseParty()
                val textVariant = houseParty.firstOrNull()
                    ?: abTestingRepository.shareDeepLinkTextVariant().firstOrNull()

                val deepLink = deepLinkRepository.userDeepLink(accountId)
                    .requireSuccess().result
                // The snapshot bytes are wrapped as a JPEG image; the same variant is passed both
                // to the deep link and to the share sheet.
                val imageToShare = Image("", MimeType.JPEG, snapshot)
                shareNavigator.navigateToShareSheetBunchieProfile(
                    imageToShare,
                    username.first() ?: displayName,
                    deepLink,
                    textVariant,
                )
                // Cleared only after the share sheet navigation has returned and no earlier step
                // threw.
                _isShareHighlighted.value = false
            }
    }

    override fun onEditAvatarTapped() {
        coroutineScope.launch {
            // Waits for the avatar editor's result; null is treated as "not changed".
            val didChange = avatarEditorNavigator
                .navigateToAvatarEditor(AvatarEditorViewModel.Source.PROFILE)
                .value
            // The share highlight is set below whether or not the avatar changed.
            didChangeAvatar = didChange != null
            _isShareHighlighted.value = true
        }
    }

    override fun onChangeHomeTapped() {
        changeHomeSpaceNavigator.navigateToChangeHomeSpace(null)
    }

    override fun onEnableDeveloperModeGestured() {
        coroutineScope.launch {
            settingsRepository.setDevelopmentModeEnabled(true)
        }
    }

    override fun onInternalOptionsTapped() {
        internalOptionsNavigator.navigateToInternalOptions()
    }

    override fun onAccountSettingsTapped() {
        settingsNavigator.navigateToSettings()
    }

    private fun isEmoteSelectorVisible(): Boolean {
        return !isChangeStatusInputVisible.value
    }

    override fun onCyclePoseOverlayTapped() {
        coroutineScope.launch {
            // The overlay is hidden only after the discovery token has been stored.
            featureDiscoveryRepository.markFeatureDiscovered(
                FeatureTokens.hasShownCyclePoseOverlay
            )
            isCyclePoseOverlayVisible.value = false
        }
    }

    override fun nextPoseTapped() {
        coroutineScope.launch {
            advancePose(direction = 1)
        }
    }

    override fun previousPoseTapped() {
        coroutineScope.launch {
            advancePose(direction = -1)
        }
    }

    /**
     * Steps the pose within the current grouping, wrapping at both ends. It returns without change
     * when there is no grouping or the grouping has no poses.
     */
    private suspend fun advancePose(direction: Int) {
        val groupingId = currentExpressionGroupingId.firstOrNull() ?: return

        val poseIds = assetCatalogRepository
            .poseIds(groupingId)
            .firstOrNull()
            .orEmpty()

        if (poseIds.isEmpty()) return

        // Returns -1 when the current pose is null or belongs to another grouping.
        val index = poseIds.indexOf(currentStatusPoseId.value)

        // A pose outside the list resets to the first entry whichever way the user tapped. With
        // three poses, index 2 plus 1 gives (3).mod(3) = 0, and index 0 minus 1 gives (-1).mod(3)
        // = 2, the last pose.
        currentStatusPoseId.value =  when {
            index == -1 -> poseIds.first()
            direction > 0 -> poseIds[(index + 1).mod(poseIds.size)]
            else -> poseIds[(index - 1).mod(poseIds.size)]
        }
    }

    override val isShareHighlighted: Flow<Boolean> get() = _isShareHighlighted

    override fun onBunchShopTapped() {
        bunchShopNavigator.navigateToShop()
    }

    /**
     * Updates the draft on every keystroke. The share highlight turns on only for a non-blank
     * message that differs from the original, and nothing here turns it back off.
     */
    override fun onStatusMessagedChanged(message: String) {
        currentStatusMessage.value = message
        if (message.isNotBlank()) {
            if(currentStatusMessage.value != originalStatusMessage) {
                _isShareHighlighted.value = true
            }
        }
    }

    /**
     * With no confirmation needed, back saves only when something changed and then closes the
     * screen through the result producer.
     */
    override fun onBackTapped() {
        onBackExecutor
            .executeAsync {
                if (shouldShowConfirmationDialog()) {
                    val continueEditing =
                        confirmNoStatusUpdateNavigator
                            .navigateToConfirmNoStatusUpdate()
                            .value

                    // Only an explicit false leaves the screen
                    when (continueEditing) {
                        // Continuing to edit, or dismissing the dialog (null), closes the selector
                        // and asks the view to refocus the text input.
                        true, null -> {
                            hideEmoteSelector()
                            requestChangeStatusInputFocus.emit(Unit)
                        }

                        // Leaving from the dialog closes the screen without saving the pose or
                        // emote.
                        false -> resultProducer.cancel()
                    }
                } else {
                    if (didStatusChange()) saveStatus()
                    resultProducer.cancel()
                }
            }
    }

    /**
     * Any difference in message, pose or emote from the originals, or an avatar change, counts as
     * a change.
     */
    private fun didStatusChange(): Boolean {
        if (currentStatusMessage.value != originalStatusMessage) return true
        if (currentStatusPoseId.value != originalStatusPoseId) return true
        if (currentStatusEmoteId.value != originalStatusEmoteId) return true
        if (didChangeAvatar) return true
        return false
    }

    /**
     * Asks only when there was no saved message, the draft message is still empty, and a pose or
     * emote is set. For example, an empty original and draft with a pose chosen gives true, while
     * any typed message gives false.
     */
    private fun shouldShowConfirmationDialog(): Boolean {
        if (originalStatusMessage.isNotEmpty()) return false
        if (!currentStatusMessage.value.isNullOrEmpty()) return false
        if (currentStatusEmoteId.value != null || currentStatusPoseId.value != null){
            return true
        }else {return false}
    }

    /**
     * The snapshot is taken and drawn on before handing off, so Unity's current scene is captured
     * while the screen is still open. A null image provider throws here, before the upload starts.
     */
    private suspend fun saveStatus() {
        val originalSnapshot = unityNavigationCoordinator
            .visualProfileScreen
            .getProfileSnapshot()
            .requireSuccess()
            .result
        val provider = statusImageProvider.get() ?: throw Exception("Status Image Provider is null")
        val snapshot = provider.getSnapshot(originalSnapshot)
        // Copies the repository and tracker into locals so the executor's block uses these
        // references.
        val accountRepository = accountRepository
        val metricsTracker = metricsTracker
        // The upload reads the current message, pose and emote when the block runs. Status-updated
        // metrics are tracked only after the update passes requireSuccess.
        updateStatusExecutor
            .executeAsync {
                accountRepository.updateStatus(
                    currentStatusMessage.value.orEmpty(),
                    currentStatusPoseId.value,
                    currentStatusEmoteId.value,
                    Image("", MimeType.JPEG, snapshot),
                ).requireSuccess()
                metricsTracker.track(
                    UserStatusUpdatePosted(
                        currentStatusMessage.value.orEmpty(),
                        currentStatusEmoteId.value?.rawValue,
                        currentStatusPoseId.value?.rawValue,
                    )
                )
            }
    }

    /**
     * Runs once Unity is ready: it activates the profile screen, resolves the current emote, pose
     * and weather to asset IDs, and shows the profile with them.
     */
    override fun onReadyForUnity() {
        showProfileScreenExecutor
            .executeAsync {
                // Suspends until the first repository status has been loaded into the current
                // flows.
                hasFetchedFirstStatusUpdate.first { it }
                isChangeStatusInputVisible.value = true
                unityNavigationCoordinator.visualProfileScreen.onActive().requireSuccess()
                val accountId = accountId.first()
                val profileActivityUpdate = accountRepository.profileActivityUpdate.firstOrNull()
                val emoteAssetId =
                    currentStatusEmoteId.value?.let { assetCatalogRepository.emote(it).firstOrNull()?.assetId }
                val poseAssetId =
                    currentStatusPoseId.value?.let { assetCatalogRepository.pose(it).firstOrNull()?.assetId }

                val weatherAssetId = profileActivityUpdate?.weather?.let { weatherId ->
                    assetCatalogRepository.weather(weatherId).firstOrNull()?.assetId
                }

                // With no account ID, the screen is never shown, and showProfileScreenCalled stays
                // false, so later asset changes are not pushed to Unity.
                if (accountId == null) return@executeAsync

                unityNavigationCoordinator
                    .visualProfileScreen
                    .showProfileScreen(
                        accountId = accountId,
                        emoteAssetId = emoteAssetId,
                        poseAssetId = poseAssetId,
                        weatherAssetId = weatherAssetId,
                        isCurrentUser = true
                    )
                    .requireSuccess()
                // Opens the gate for the update pipeline in init, which then sends the latest
                // asset triple to Unity.
                showProfileScreenCalled.value = true
            }
    }

    override fun onScreenViewed() {
        // Allows autoplay while the screen is viewed; onScreenExited withdraws it.
        autoplayMusicHelper.setCanPlay(true)
    }

    override fun onScreenExited() {
        autoplayMusicHelper.setCanPlay(false)
    }

    private inner class DebugInfoViewModelImpl : StatusProfileViewModel.DebugInfoViewModel {
        /**
         * Visible in every build type except PROD, decided once when the object is created.
         */
        override val isVisible: Flow<Boolean> = flowOf(
            when (buildType) {
                BuildType.DEV,
                BuildType.STAGING,
                BuildType.BETA,
                -> true
                BuildType.PROD -> false
            }
        )
        override val buildNumber: String = appInfo.buildNumber
        override val commitHash: String = appInfo.shortHash
        override val bunchverseVersion: String = appInfo.bunchverseVersion
    }
}
