/*
 * Runs one chat screen for a direct, group or club chat. It builds a header child view model that
 * matches the kind of chatId, and it fetches the chat's CID through a named async executor.
 * isLoading stays true while the shared cid flow holds null, so onScreenViewed must run to start
 * that request. For direct chats, onScreenViewed also starts a watcher that produces the
 * navigation result once the remote user is neither a friend nor in an active safety flow. A
 * failed CID request leads either to an unable-to-chat dialog or to a generic error dialog, and
 * then cancels the result producer.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

import live.bunch.chat.RemoteUserNotRegisteredException
import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.chat.ChatCID
import live.bunch.model.chat.ChatId
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.metrics.ChatTracker
import live.bunch.repository.party.PartyRepository
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.chat.management.ClubChatSettingsViewModel
import live.bunch.viewmodel.chat.management.ConfirmClearChatHistoryViewModel
import live.bunch.viewmodel.chat.management.ConfirmLeaveChatViewModel
import live.bunch.viewmodel.chat.management.GroupChatDetailsViewModel
import live.bunch.viewmodel.chat.management.GroupChatSettingsViewModel
import live.bunch.viewmodel.clubs.ClubDetailsViewModel
import live.bunch.viewmodel.dialogs.errors.AddGroupMembersFailedRetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.GenericErrorViewModel
import live.bunch.viewmodel.friends.select_friends.AddGroupMembersModalViewModel
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.safety.UserSafetyViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.user_profile.UserProfileLaunchContext
import live.bunch.viewmodel.user_profile.UserProfileViewModel

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * One instance serves whichever chat interface matches chatId, and the header property supplies
 * the per-kind behaviour.
 */
class ChatViewModelImpl(
    override val scope: Scope,
    private val chatId: ChatId,
    private val partyRepository: PartyRepository,
    private val friendsRepository: FriendsRepository,
    private val chatRepository: ChatRepository,
    private val clubsRepository: ClubsRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val userSafetyViewModelHelper: UserSafetyViewModelHelper,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
    private val spaceInstanceJoiner: SpaceInstanceJoiner,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val chatTracker: ChatTracker,
    private val coroutineScope: CoroutineScope,

    private val resultProducer: NavigationResultProducer<Unit>,
    private val waveViewModelHelper: WaveViewModelHelper,
) : DirectChatViewModel, GroupChatViewModel, ClubChatViewModel, KoinScopeComponent {

    // System dependencies
    private val userProfileNavigator: UserProfileViewModel.Navigator by inject()
    private val chatUserSettingsNavigator: ChatUserSettingsViewModel.Navigator by inject()
    private val groupChatDetailsNavigator: GroupChatDetailsViewModel.Navigator by inject()
    private val clubChatSettingsNavigator: ClubChatSettingsViewModel.Navigator by inject()
    private val confirmClearChatHistoryNavigator: ConfirmClearChatHistoryViewModel.Navigator by inject()
    private val unableToChatErrorNavigator: UnableToChatErrorViewModel.Navigator by inject()
    private val genericErrorNavigator: GenericErrorViewModel.Navigator by inject()
    private val promptUserToEnableNotificationPermissionHelper: PromptUserToEnableNotificationPermissionHelper by inject()
    private val clubDetailsNavigator: ClubDetailsViewModel.Navigator by inject()
    private val groupChatSettingsNavigator: GroupChatSettingsViewModel.Navigator by inject()
    private val addGroupMembersNavigator: AddGroupMembersModalViewModel.Navigator by inject()
    private val confirmLeaveChatNavigator: ConfirmLeaveChatViewModel.Navigator by inject()
    private val editGroupNameNavigator: EditGroupNameViewModel.Navigator by inject()
    private val addGroupMembersRetryErrorNavigator:
            AddGroupMembersFailedRetryErrorViewModel.Navigator by inject()
    /**
     * Like the navigators above, this is resolved from the Koin scope when first read. Only the
     * group header receives it.
     */
    private val featureFlags: FeatureFlags by inject()

    // State
    private var hasOnScreenViewedFired = false

    // Child view models
    override val header: ChatViewModel.HeaderViewModel by lazy {
        // The header is built on first access. Binding chatId to id lets each branch pass the
        // narrowed subtype. Only the direct header gets the party repository, the profile
        // navigator and the wave helper.
        when (val id = chatId) {
            is ChatId.Direct -> UserHeaderViewModelImpl(
                chatId = id,
                partyRepository = partyRepository,
                chatRepository = chatRepository,
                profileViewModelHelper = profileViewModelHelper,
                userSafetyViewModelHelper = userSafetyViewModelHelper,
                hapticFeedbackProducer = hapticFeedbackProducer,
                userProfileNavigator = userProfileNavigator,
                settingsNavigator = chatUserSettingsNavigator,
                confirmClearChatHistoryNavigator = confirmClearChatHistoryNavigator,
                spaceInstanceJoiner = spaceInstanceJoiner,
                asyncExecutorProvider = asyncExecutorProvider,
                resultProducer = resultProducer,
                scope = coroutineScope,
                waveViewModelHelper = waveViewModelHelper,
            )

            is ChatId.Group -> GroupHeaderViewModelImpl(
                chatId = id,
                chatRepository = chatRepository,
                profileViewModelHelper = profileViewModelHelper,
                settingsNavigator = groupChatSettingsNavigator,
                confirmClearChatHistoryNavigator = confirmClearChatHistoryNavigator,
                confirmLeaveChatNavigator = confirmLeaveChatNavigator,
                addGroupMembersNavigator = addGroupMembersNavigator,
                editGroupNameNavigator = editGroupNameNavigator,
                retryErrorNavigator = addGroupMembersRetryErrorNavigator,
                asyncExecutorProvider = asyncExecutorProvider,
                groupChatDetailsNavigator = groupChatDetailsNavigator,
                resultProducer = resultProducer,
                scope = coroutineScope,
                featureFlags = featureFlags,
            )

            is ChatId.Club -> ClubHeaderViewModelImpl(
                chatId = id,
                chatRepository = chatRepository,
                clubsRepository = clubsRepository,
                settingsNavigator = clubChatSettingsNavigator,
                confirmClearChatHistoryNavigator = confirmClearChatHistoryNavigator,
                spaceInstanceJoiner = spaceInstanceJoiner,
                clubDetailsNavigator = clubDetailsNavigator,
                asyncExecutorProvider = asyncExecutorProvider,
                resultProducer = resultProducer,
                scope = coroutineScope,
            )
        }
    }

    // Executors
    private val getCID =
        asyncExecutorProvider.newExecutor(
            "ChatViewModel.GetCID",
            errorHandler =
                SimpleErrorHandler { throwable: Throwable ->
                    if (throwable is RemoteUserNotRegisteredException) {
                        // This suspends through the whole dialog, including a wave if one is
                        // chosen. Only after it returns does the handler go on to cancel the
                        // result producer.
                        handleRemoteUserNotRegistered()
                    } else {
                        // Every other failure shows the generic dialog with the throwable's
                        // message, which may be null.
                        genericErrorNavigator.navigateToGenericErrorSuspending(throwable.message)
                    }

                    // After an error no result is produced, so the result producer is cancelled.
                    resultProducer.cancel()
                    // Both branches reach this return only after the result producer has been
                    // cancelled.
                    return@SimpleErrorHandler true
                },
        )

    // State Flows
    override val cid = MutableStateFlow<ChatCID?>(null)

    // ViewModelProperties
    override val isLoading: Flow<Boolean>
        get() = cid.map { it == null }

    // Private helpers
    private suspend fun handleRemoteUserNotRegistered() {
        // Group and club chats show nothing here. The error handler still cancels the result
        // producer afterwards.
        if (chatId !is ChatId.Direct) {
            return
        }

        val remoteId = chatId.remoteAccountId
        // first() suspends until the profile's display-name flow emits once, so the dialog always
        // has a name to show.
        val remoteDisplayName = profileViewModelHelper.forAccountId(remoteId).displayName.first()

        val result: NavigationResult<UnableToChatErrorViewModel.Result> =
            unableToChatErrorNavigator.navigateToUnableToChatError(remoteDisplayName)

        // If the dialog closes with no value, nothing more happens here.
        val dialogResultValue: UnableToChatErrorViewModel.Result =
            result.value ?: return

        // WAVE is the only result handled. join() waits until the wave job finishes before
        // returning to the error handler.
        when (dialogResultValue) {
            UnableToChatErrorViewModel.Result.WAVE ->
                waveViewModelHelper.onWaveTapped(remoteId).join()
        }
    }

    private fun initializeCID() {
        // Anything thrown inside this block goes to the getCID error handler above, including a
        // failure raised by requireSuccess. In that case cid stays null and isLoading stays true.
        getCID.executeAsync {
            val response =
                chatRepository.getCidForChatId(chatId)

            val responseContent = requireSuccess(response)

            // A non-null value makes isLoading emit false.
            cid.value = responseContent.result
        }
    }

    private fun watchFriendshipStatus() {
        // The local copy lets the smart cast to ChatId.Direct hold inside the launched lambda.
        val chatId = chatId
        if (chatId is ChatId.Direct) {
            coroutineScope.launch {
                // combine emits only after both flows have produced a value. It yields true only
                // when the user is not a friend and no safety flow is active. For example,
                // isFriend false with isSafetyFlowActive true gives false, so nothing is produced
                // until the safety flow ends.
                combine(
                    friendsRepository.isFriend(chatId.remoteAccountId),
                    (header as UserHeaderViewModelImpl).isSafetyFlowActive
                ) { isFriend, isSafetyFlowActive ->
                    !isFriend && !isSafetyFlowActive
                }
                    .filter { it }
                    .take(1)
                    .collect {
                        // Because of take(1), the result is produced at most once for each
                        // watcher.
                        resultProducer.produce(Unit)
                    }
            }
        }
    }

    // Interface methods
    override fun onMessageProfilePictureTapped(accountId: AccountId) {
        // The launch context is CHAT for every kind of chat.
        userProfileNavigator.navigateToProfile(
            userId = accountId,
            launchContext = UserProfileLaunchContext.CHAT,
        )
    }

    /**
     * The notification prompt helper is told about every view, before the one-shot guard. The
     * unread check uses the first value of messageUnreadCount.
     */
    override fun onScreenViewed() {
        coroutineScope.launch {
            promptUserToEnableNotificationPermissionHelper.onChatEntered(
                hasUnreadMessages = chatRepository.messageUnreadCount.first() > 0,
            )
        }

        // This guard ensures the enter event, the CID request and the friendship watcher start
        // only once per instance, even when the screen is viewed again.
        if (hasOnScreenViewedFired) {
            return
        }

        hasOnScreenViewedFired = true
        chatTracker.onChatEntered()

        initializeCID()
        watchFriendshipStatus()
    }

    /**
     * No guard applies here, so every exit reaches the tracker and the prompt helper, even if no
     * view came first.
     */
    override fun onScreenExited() {
        chatTracker.onChatExited()
        promptUserToEnableNotificationPermissionHelper.onChatExited()
    }

}
