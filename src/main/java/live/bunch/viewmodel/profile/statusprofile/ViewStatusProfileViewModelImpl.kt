/*
 * Backs a friend's status profile screen. It turns the friend's status update, activity update,
 * presence, join state and unread chat count into flows for the view, and turns taps into chat
 * messages, party joins or knocks, and safety or unfriend flows. Each action runs on its own named
 * async executor, so each has its own loading state and error handling. The visual profile screen
 * is first shown by onReadyForUnity, which sets showProfileScreenCalled. When the weather feature
 * flag is on, later emote, pose and weather changes are pushed to that screen only after this.
 * Music autoplay follows both the A/B flag and whether the screen is currently viewed.
 */
package live.bunch.viewmodel.profile.statusprofile

import amplitude.ampli.FriendStatusUpdateReplied
import amplitude.ampli.SpacesSpaceEntered
import amplitude.ampli.ViewedFriendProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackTo
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.coroutines.executor.swallowErrorsOfType
import live.bunch.metrics.MetricsTracker
import live.bunch.metrics.toMetricsActivities
import live.bunch.model.AccountId
import live.bunch.model.FriendRequestContext
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.PartyDetails
import live.bunch.model.URL
import live.bunch.model.chat.ChatId
import live.bunch.model.chat.ChatImage
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.asset.AssetCatalogRepository
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isMusicOnProfileEnabled
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.utils.sendInAppEvent
import live.bunch.viewmodel.chat.ChatInitializer
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.friends.AddFriendViewModelImpl
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.JoinActionType
import live.bunch.viewmodel.party.JoinActionTypeHelper
import live.bunch.viewmodel.party.PartyRoomViewModel
import live.bunch.viewmodel.presence.AccountPresenceViewModelImpl
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.safety.UserSafetyViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.user_profile.dialogs.ConfirmUnfriendViewModel
import live.bunch.viewmodel.user_profile.user_profile_settings.UserProfileSettingsViewModel
import live.bunch.viewmodel.user_profile.user_profile_settings.UserProfileSettingsViewModel.Choice
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Every dependency below is resolved lazily from the given Koin scope through KoinScopeComponent,
 * and everything the screen shows or acts on is keyed by accountId.
 */
class ViewStatusProfileViewModelImpl(
    override val scope: Scope,
    internal val accountId: AccountId
) : ViewStatusProfileViewModel, KoinScopeComponent {
    
    internal val avatarRepository: AvatarRepository by inject()
    private val chatRepository: ChatRepository by inject()
    private val partyRepository: PartyRepository by inject()
    internal val friendsRepository: FriendsRepository by inject()
    internal val assetCatalogRepository: AssetCatalogRepository by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    private val spaceInstanceJoiner: SpaceInstanceJoiner by inject()
    private val hapticFeedbackProducer: HapticFeedbackProducer by inject()
    internal val unityNavigationCoordinator: UnityNavigationCoordinator by inject()
    private val resultProducer: NavigationResultProducer<Unit> by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val profileHelper: ProfileViewModelHelper by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val metricsTracker: MetricsTracker by inject()
    private val joinActionTypeHelper: JoinActionTypeHelper by inject()
    private val userSafetyViewModelHelper: UserSafetyViewModelHelper by inject()
    private val userPresenceHelper: UserPresenceHelper by inject()
    private val inAppNotificationHandler: InAppNotificationHandler by inject()
    private val featureFlags: FeatureFlags by inject()
    private val partyRoomNavigator: PartyRoomViewModel.Navigator by inject()
    private val directChatNavigator: DirectChatViewModel.Navigator by inject()
    private val confirmUnfriendNavigator: ConfirmUnfriendViewModel.Navigator by inject()
    private val userProfileSettingsNavigator: UserProfileSettingsViewModel.Navigator by inject()
    /**
     * Lazy, so the safety controller for this account is only built the first time block, unblock
     * or report is chosen in settings.
     */
    private val userSafetyFlowController: UserSafetyViewModelHelper.SafetyFlowController by lazy {
        userSafetyViewModelHelper.forAccountId(accountId)
    }
    /**
     * Only used to run the add-friend action from the settings menu; its callback argument is an
     * empty lambda.
     */
    private val addFriendViewModel = AddFriendViewModelImpl(
        accountId, { FriendRequestContext.UNSPECIFIED }, friendsRepository, asyncExecutorProvider, hapticFeedbackProducer
    )
    /**
     * Source of the display name, status update and profile activity update that most flows below
     * are derived from.
     */
    internal val userController = profileHelper.forAccountId(accountId)
    private val statusUpdate = userController.statusUpdate
    
    private val chatId = ChatId.Direct(accountId)
    /**
     * Its cid flow drives isEmojiReactionEnabled, and it is initialized from onScreenViewed.
     */
    private val chatInitializer = ChatInitializer(chatId, TAG, resultProducer, scope)
    override val displayName = userController.displayName
    override val statusMessage = statusUpdate.map { it?.message }
    /**
     * False for a null status update as well as for an empty or whitespace-only message.
     */
    override val isStatusMessageVisible = statusMessage.map { !it.isNullOrBlank() }
    override val statusEmote = statusUpdate.map { it?.emote }
    override val statusPose = statusUpdate.map { it?.pose }
    override val unreadMessageCount = chatRepository.unreadCount(chatId)
    /**
     * The label shows for any count of one or more, so a count of zero or below hides it.
     */
    override val isUnreadMessageLabelVisible = unreadMessageCount.map { it > 0 }
    /**
     * A fixed list of five emoji strings, emitted once for the reaction picker.
     */
    override val emoji = flowOf(
        listOf(
            "\ud83d\udc4b",
            "\ud83e\udd23",
            "\ud83d\ude22",
            "\ud83d\udd25",
            "\u2764\ufe0f"
        )
    )
    
    /**
     * A getter, so every read asks the helper for a fresh flow; it is read once each for the knock
     * and join visibility flows below.
     */
    private val actionType get() = joinActionTypeHelper.actionType(accountId)
    
    // region Executors & Error Handlers
    private val showProfileExecutor: AsyncExecutorProvider.AsyncExecutor = asyncExecutorProvider.newExecutor(
        "statusProfile",
        errorHandler = fallbackTo(fallbackToDefaultErrorHandler(), SimpleErrorHandler(swallowErrorsOfType())),
    )
    /**
     * Unlike showProfileExecutor, which also swallows a chosen error type, these action executors
     * use only the default error handler, and each one reports its own loading state.
     */
    private val userProfileSettingsExecutor = asyncExecutorProvider.newExecutor(
        "userProfileSettings",
        errorHandler = fallbackToDefaultErrorHandler(),
    )
    private val joinFriendExecutor = asyncExecutorProvider.newExecutor(
        "joinFriend",
        errorHandler = fallbackToDefaultErrorHandler(),
    )
    private val knockExecutor = asyncExecutorProvider.newExecutor(
        "knock",
        errorHandler = fallbackToDefaultErrorHandler(),
    )
    private val sendMessageExecutor = asyncExecutorProvider.newExecutor(
        "sendMessage",
        errorHandler = fallbackToDefaultErrorHandler(),
    )
    private val unfriendExecutor = asyncExecutorProvider.newExecutor(
        "Unfriend",
        errorHandler = fallbackToDefaultErrorHandler(),
    )
    /**
     * Reports errors through in-app notification events rather than the default handler; used for
     * the live asset pushes in init.
     */
    internal val updateProfileScreenExecutor = asyncExecutorProvider.newExecutor(
        "updateProfileScreen",
        inAppNotificationHandler.sendInAppEvent(),
    )
    // endregion
    
    override val emojiRain = MutableSharedFlow<String>(replay = 1)
    /**
     * Shared with replay 1 and WhileSubscribed, so partyDetails reads reuse the last presence
     * value while a collector is active, and the upstream stops when none is.
     */
    private val userPresence by lazy {
        userPresenceHelper.presence(accountId).shareIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(),
            replay = 1,
        )
    }
    
    /**
     * Read once by onKnockTapped to find the party to knock on.
     */
    private val partyDetails: Flow<PartyDetails?> by lazy {
        userPresence.map { it?.partyDetails }
    }
    
    override val presenceViewModel: AccountPresenceViewModelImpl by lazy { AccountPresenceViewModelImpl(scope, accountId) }
    
    /**
     * Gate for the asset push in init: it stays false until showProfileScreen has succeeded, so no
     * update is sent before the screen exists.
     */
    private val showProfileScreenCalled = MutableStateFlow(false)
    
    /**
     * A getter, so each read builds a new mapped flow; reactions are enabled once the chat
     * initializer has produced a non-null cid.
     */
    override val isEmojiReactionEnabled: Flow<Boolean>
        get() = chatInitializer.cid.map { it != null }
    
    /**
     * PENDING_KNOCK keeps the knock button visible, while the next line enables it only for KNOCK, so
     * after a knock the button shows but cannot be tapped again.
     */
    override val isKnockButtonVisible = actionType.map { it == JoinActionType.KNOCK || it == JoinActionType.PENDING_KNOCK }
    override val isKnockButtonEnabled = actionType.map { it == JoinActionType.KNOCK }
    
    /**
     * True while either a join or a knock is running, so one spinner covers both buttons.
     */
    override val isActionButtonLoading =
        combine(
            joinFriendExecutor.isLoading,
            knockExecutor.isLoading,
        ) { isJoinLoading, isKnockLoading -> isJoinLoading || isKnockLoading }
    
    override val isJoinButtonVisible = actionType.map { it == JoinActionType.JOIN }
    
    private val isMusicEnabled: Flow<Boolean> get() = abTestingRepository.isMusicOnProfileEnabled()
    
    /**
     * When the music experiment is off this emits null, whatever song the profile activity
     * carries.
     */
    override val currentSongArtworkUrl: Flow<URL?>
        get() = isMusicEnabled.flatMapLatest { enabled ->
            if (enabled) userController.profileActivityUpdate.map { it?.song?.albumArtworkUrl } else flowOf(null)
        }
    /**
     * Same switch as the artwork URL: false when music is off, otherwise true whenever a song is
     * present.
     */
    override val isMusicButtonSelectedMusicVisible: Flow<Boolean>
        get() = isMusicEnabled.flatMapLatest { enabled ->
            if (enabled) userController.profileActivityUpdate.map { it?.song != null } else flowOf(false)
        }
    
    /**
     * Fed the current song; whether it may play is set by the music flag in init and by
     * onScreenViewed and onScreenExited.
     */
    internal val autoplayMusicHelper: AutoplayMusicHelper = AutoplayMusicHelper(
        userController.profileActivityUpdate.map { it?.song?.previewUrl },
        scope,
    )
    
    init {
        // Tracked once per view model; it waits for the first status and activity values, so the
        // event is sent only after both have emitted.
        coroutineScope.launch {
            metricsTracker.track(
                ViewedFriendProfile(
                    accountId.rawValue,
                    statusUpdate.first() != null,
                    userController.profileActivityUpdate.first().toMetricsActivities(),
                )
            )
        }
        // Nothing in this block runs when the flag is off, and then assets stay as first shown by
        // onReadyForUnity.
        if (featureFlags.isWeatherEnabled) {
            // Pushes asset changes to Unity once the profile screen has been shown
            coroutineScope.launch {
                // combine waits until all four inputs have emitted once. A null emote, pose or
                // weather id maps straight to null without a catalog lookup. Values pass the
                // filter only after the profile has been shown, and the 75 ms debounce merges
                // changes that arrive close together into one push.
                combine(
                    statusEmote.flatMapLatest { emoteId ->
                        if (emoteId == null) flowOf(null) else assetCatalogRepository.emote(emoteId)
                    },
                    statusPose.flatMapLatest { poseId ->
                        if (poseId == null) flowOf(null) else assetCatalogRepository.pose(poseId)
                    },
                    userController.profileActivityUpdate.flatMapLatest { update ->
                        val weatherId = update?.weather
                        // The weather id comes from the activity update rather than the status
                        // update, unlike emote and pose.
                        if (weatherId == null) flowOf(null) else assetCatalogRepository.weather(weatherId)
                    },
                    showProfileScreenCalled,
                ) { emote, pose, weather, profileShown ->
                    profileShown to Triple(emote?.assetId, pose?.assetId, weather?.assetId)
                }
                    .filter { (profileShown, _) -> profileShown }
                    .map { (_, assetIds) -> assetIds }
                    .debounce(75L)
                    .collectLatest { (emoteId, poseId, weatherId) ->
                        updateProfileScreenExecutor.executeAsync {
                            requireSuccess(
                                unityNavigationCoordinator.visualProfileScreen.updateProfileScreen(
                                    emoteId,
                                    poseId,
                                    weatherId,
                                )
                            )
                        }
                    }
            }
        }
        // Keeps the autoplay helper in step with the A/B flag for as long as coroutineScope lives.
        coroutineScope.launch {
            isMusicEnabled.collectLatest { isEnabled ->
                if (isEnabled) autoplayMusicHelper.autoplay()
            }
        }
    }
    
    /**
     * Passes the status picture URL, if any, to the direct chat so the reply can refer to it.
     */
    override fun onSendMessageTextFieldTapped() {
        coroutineScope.launch {
            directChatNavigator.navigateToDirectChat(
                chatId = chatId,
                statusUpdatePictureUrl = statusUpdate.firstOrNull()?.picture?.url,
            )
        }
    }
    
    /**
     * The reaction is sent through sendMessageToChat on its own executor, while the notification
     * and the emoji rain are emitted at once, so the rain does not wait for the send to finish.
     */
    override fun onEmojiReactionTapped(emoji: String) {
        sendMessageToChat(emoji)
        coroutineScope.launch {
            inAppNotificationHandler.send(InAppNotificationEvent.ReactionSent)
            emojiRain.emit(emoji)
        }
    }
    
    /**
     * Closes the screen by cancelling its navigation result.
     */
    override fun onBackTapped() {
        resultProducer.cancel()
    }
    
    /**
     * The steps run in order: activate the screen, resolve the current asset ids, show the
     * profile, then open the gate for later pushes. A failed requireSuccess ends the block early,
     * so the gate stays closed.
     */
    override fun onReadyForUnity() {
        showProfileExecutor.executeAsync {
            requireSuccess(unityNavigationCoordinator.visualProfileScreen.onActive())
            
            // A missing status emote, or an emote the catalog has no asset for, gives a null id
            // rather than an error.
            val emoteId = statusEmote.firstOrNull()?.let { symbol ->
                assetCatalogRepository.emote(symbol)
                    .firstOrNull()?.assetId
            }
            
            val poseId = statusPose.firstOrNull()?.let { symbol ->
                assetCatalogRepository.pose(symbol)
                    .firstOrNull()?.assetId
            }
            
            val weather = (userController.profileActivityUpdate.firstOrNull()
                ?.weather
                ?.let { symbol ->
                    assetCatalogRepository.weather(symbol)
                        .firstOrNull()?.assetId
                })
            
            requireSuccess(
                unityNavigationCoordinator.visualProfileScreen.showProfileScreen(
                    accountId = accountId,
                    emoteAssetId = emoteId,
                    poseAssetId = poseId,
                    weatherAssetId = weather,
                    isCurrentUser = false,
                )
            )
            // Only set after showProfileScreen has succeeded, so the asset push in init never runs
            // before the first show.
            showProfileScreenCalled.value = true
            // Launched on its own, so the avatar refresh does not hold up this executor or its
            // loading state.
            coroutineScope.launch { avatarRepository.refreshAvatar(accountId) }
        }
    }
    
    /**
     * Waits for the settings screen's result and then runs the chosen action within the same
     * executor call.
     */
    override fun onSettingsTapped() {
        userProfileSettingsExecutor.executeAsync {
            val result = userProfileSettingsNavigator.navigateToUserProfileSettings(accountId)
            // Any other or null choice, such as dismissing the settings, does nothing.
            when (result.value) {
                Choice.BLOCK -> block()
                Choice.UNBLOCK -> unblock()
                Choice.ADD_FRIEND -> addFriendViewModel.onAddButtonTapped()
                Choice.UNFRIEND -> unfriend()
                Choice.REPORT -> report()
                else -> Unit
            }
        }
    }
    
    /**
     * The party room opens and this screen closes only after the join request succeeds, because a
     * failed requireSuccess stops the block.
     */
    override fun onJoinTapped() {
        joinFriendExecutor.executeAsync {
            requireSuccess(
                spaceInstanceJoiner.joinByAccountId(accountId, SpacesSpaceEntered.EnteredVia.JOIN_BUTTON)
            )
            partyRoomNavigator.navigateToPartyRoom()
            resultProducer.cancel()
        }
    }
    
    override fun onKnockTapped() {
        // The haptic tap plays at once, before the knock request and even when there is no party
        // to knock on.
        hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
        knockExecutor.executeAsync {
            // With no current party details the knock is skipped quietly and no request is made.
            val pid = partyDetails.firstOrNull()?.id ?: return@executeAsync
            requireSuccess(partyRepository.partyKnock(pid))
        }
    }
    
    /**
     * Starts chat setup, which later enables reactions, and lets autoplay start while the screen
     * is visible.
     */
    override fun onScreenViewed() {
        chatInitializer.initializeCID()
        autoplayMusicHelper.setCanPlay(true)
    }
    
    /**
     * Stops autoplay from starting while the screen is not visible.
     */
    override fun onScreenExited() {
        autoplayMusicHelper.setCanPlay(false)
    }
    
    private fun sendMessageToChat(message: String) {
        sendMessageExecutor.executeAsync {
            // A null, empty or blank picture URL gives no image. Any other URL is wrapped and sent
            // as a JPEG, so a reply to a status with a picture carries that picture along.
            val url = statusUpdate.firstOrNull()?.picture?.url.takeIf { !it.isNullOrBlank() }?.let { URL(it) }
            val image = url?.let { ChatImage(it, ChatImage.SupportedMimeTypes.JPEG) }
            requireSuccess(chatRepository.sendMessage(chatId, message, image))
            // Only tracked after the send succeeded, because requireSuccess ends the block on
            // failure.
            metricsTracker.track(FriendStatusUpdateReplied(accountId.rawValue))
        }
    }
    
    private suspend fun unfriend() {
        // Without a display name the confirmation dialog cannot be shown, so the unfriend is
        // dropped.
        val displayName = displayName.first() ?: return
        val result = confirmUnfriendNavigator.navigateToConfirmUnfriend(displayName)
        // Only an explicit true from the dialog goes on; false or a dismissal returns.
        if (result.value != true) {
            return
        }
        // Runs on its own executor, so its loading and errors are separate from the settings
        // executor that called it.
        unfriendExecutor.executeAsync {
            requireSuccess(friendsRepository.unfriend(accountId))
        }
    }
    
    /**
     * These three just hand off to the per-account safety controller.
     */
    private fun unblock() = userSafetyFlowController.unblock()
    private fun block() = userSafetyFlowController.block()
    private fun report() = userSafetyFlowController.report()
    
    // region Companion
    companion object {
        // Passed to ChatInitializer when it is built above.
        private const val TAG = "ViewStatusProfileViewModel"
    }
    // endregion
}
