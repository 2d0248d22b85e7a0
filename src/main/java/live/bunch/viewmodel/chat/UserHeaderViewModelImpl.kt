/*
 * Backs the header of a direct chat with one remote account. It exposes that account's profile
 * flows, works out whether the action button is busy or enabled, and runs the wave, knock, join
 * and settings actions. Profile data and safety actions come from per-account helpers that are
 * built lazily. Knock, join and history clearing each run on their own named executor, and the
 * knock and join loading states feed the button flows. Settings choices are awaited in the given
 * scope and sent on to the profile, block, report or confirm-then-clear paths.
 */
package live.bunch.viewmodel.chat

import amplitude.ampli.SpacesSpaceEntered
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.chat.ChatId
import live.bunch.network.requireSuccess
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.chat.management.ConfirmClearChatHistoryViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.JoinActionType
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.safety.UserSafetyViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.user_profile.UserProfileLaunchContext
import live.bunch.viewmodel.user_profile.UserProfileViewModel

class UserHeaderViewModelImpl(
    private val chatId: ChatId.Direct,
    private val partyRepository: PartyRepository,
    private val chatRepository: ChatRepository,
    profileViewModelHelper: ProfileViewModelHelper,
    private val userSafetyViewModelHelper: UserSafetyViewModelHelper,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val settingsNavigator: ChatUserSettingsViewModel.Navigator,
    private val confirmClearChatHistoryNavigator: ConfirmClearChatHistoryViewModel.Navigator,
    private val spaceInstanceJoiner: SpaceInstanceJoiner,
    asyncExecutorProvider: AsyncExecutorProvider,
    private val resultProducer: NavigationResultProducer<Unit>,
    private val scope: CoroutineScope,
    private val waveViewModelHelper: WaveViewModelHelper,
) : ChatViewModel.UserHeaderViewModel {

    /**
     * Every helper, executor and navigation call below is keyed by this remote account id taken
     * from the direct chat id.
     */
    private val accountId = chatId.remoteAccountId

    /**
     * Lazy, so the per-account helper is created on first access to a profile property or action,
     * not during construction.
     */
    private val profileHelper by lazy { profileViewModelHelper.forAccountId(accountId) }
    private val knockExecutor = asyncExecutorProvider.newExecutor("Knock", fallbackToDefaultErrorHandler())
    /**
     * Join failures go to the joiner's own handler for this account, while knock and clear use the
     * default fallback handler.
     */
    private val joinExecutor = asyncExecutorProvider.newExecutor("Join", spaceInstanceJoiner.joinErrorHandler(null, accountId))
    private val clearChatHistoryExecutor = asyncExecutorProvider.newExecutor("Clear Chat History", fallbackToDefaultErrorHandler())
    private val userSafetyHandler by lazy { userSafetyViewModelHelper.forAccountId(accountId) }

    // Loading while any of the wave, knock or join actions is in progress
    override val isActionButtonLoading: Flow<Boolean>
      get() = combine(
        listOf(
          waveViewModelHelper.isLoading(accountId),
          knockExecutor.isLoading,
          joinExecutor.isLoading,
        )
      ) { values -> values.any { it } }

    override val profilePicture get() = profileHelper.profilePicture
    override val displayName get() = profileHelper.displayName
    override val lastSeen get() = profileHelper.lastSeen
    override val presence get() = profileHelper.presence
    override val gameIconUrl get() = profileHelper.gameIconUrl
    override val gameName get() = profileHelper.gameName
    override val isRoomLocked get() = profileHelper.isRoomLocked
    override val location get() = profileHelper.location
    override val isNewFriend get() = profileHelper.isNewFriend
    override val actionType get() = profileHelper.actionType

    /**
     * Worked example: actionType KNOCK while the knock executor is loading gives false, and the
     * same type gives true once loading ends.
     */
    override val isActionButtonEnabled
        get() = combine(actionType, isActionButtonLoading) { type, isLoading ->
            if (isLoading) return@combine false
            when (type) {
                JoinActionType.JOIN, JoinActionType.KNOCK, JoinActionType.WAVE -> true
                // Covering null and every listed enum value makes the when exhaustive, so an
                // unknown action type keeps the button disabled.
                JoinActionType.IN_SAME_PARTY, JoinActionType.PENDING_KNOCK, null -> false
            }
        }

    internal val isSafetyFlowActive get() = userSafetyHandler.isFlowActive()

    override fun onProfilePictureTapped() {
        viewProfile()
    }

    override fun onWaveTapped() {
        waveViewModelHelper.onWaveTapped(accountId)
    }

    /**
     * The haptic tap fires before the async work starts, so it happens even when there turns out
     * to be no party to knock on.
     */
    override fun onKnockTapped() {
        hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP)
        knockExecutor.executeAsync {
            // Only the first emitted party details are read; if they are null, the knock silently
            // does nothing.
            val partyId = profileHelper.partyDetails.first()?.id ?: return@executeAsync
            // The result goes through requireSuccess inside the executor, so any failure is
            // handled by the knock executor's error handler.
            partyRepository.partyKnock(partyId).requireSuccess()
        }
    }

    override fun onJoinTapped() {
        joinExecutor.executeAsync {
            spaceInstanceJoiner.joinByAccountId(accountId, SpacesSpaceEntered.EnteredVia.JOIN_BUTTON).requireSuccess()
        }
    }

    override fun onSettingsTapped() {
        // The launch suspends until the settings screen returns a value; null or any unlisted
        // choice falls into the else branch and does nothing.
        scope.launch {
            when (settingsNavigator.navigateToChatUserSettings().value) {
                ChatUserSettingsViewModel.Choice.VIEW_PROFILE -> viewProfile()
                ChatUserSettingsViewModel.Choice.BLOCK -> block()
                ChatUserSettingsViewModel.Choice.REPORT -> report()
                ChatUserSettingsViewModel.Choice.CLEAR_CHAT_HISTORY -> clearChatHistoryAfterConfirmation()
                else -> Unit
            }
        }
    }

    private fun viewProfile() {
        userProfileNavigator.navigateToProfile(accountId, UserProfileLaunchContext.CHAT)
    }

    private fun block() {
        userSafetyHandler.block()
    }

    private fun report() {
        userSafetyHandler.report()
    }

    private fun clearChatHistoryAfterConfirmation() {
        scope.launch {
            // If the first display name emitted is null, no confirmation is shown and the history
            // is kept.
            val userDisplayName = displayName.first() ?: return@launch
            when (confirmClearChatHistoryNavigator.navigateToConfirmClearChatHistory(userDisplayName).value) {
                true -> {
                    // The navigation result is produced before the clear request starts, so the
                    // caller is notified without waiting for the network call.
                    resultProducer.produce(Unit)
                    clearChatHistoryExecutor.executeAsync {
                        chatRepository.clearChatHistory(chatId).requireSuccess()
                    }
                }
                // A declined or dismissed confirmation leaves the history untouched.
                false, null -> Unit
            }
        }
    }
}
