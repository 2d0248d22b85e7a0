/*
 * Shows a club chat's header and handles the menu opened by tapping it. The icon, name and member
 * count come from a ClubDisplayHelperImpl built on the chat and club repositories, with nulls
 * dropped. A tap opens the club chat settings screen and waits for its choice. The choice leads to
 * joining the club's space, opening club details, or clearing chat history after a confirmation
 * step. The join and the clear each run on their own executor, each with its own error handler.
 */
package live.bunch.viewmodel.chat

import amplitude.ampli.SpacesSpaceEntered
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.chat.ChatId
import live.bunch.model.clubs.ClubIcon
import live.bunch.network.requireSuccess
import live.bunch.repository.chat.ChatRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.viewmodel.chat.management.ClubChatSettingsViewModel
import live.bunch.viewmodel.chat.management.ConfirmClearChatHistoryViewModel
import live.bunch.viewmodel.clubs.ClubDetailsViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.space.SpaceInstanceJoiner

class ClubHeaderViewModelImpl(
    private val chatId: ChatId.Club,
    private val chatRepository: ChatRepository,
    clubsRepository: ClubsRepository,
    private val settingsNavigator: ClubChatSettingsViewModel.Navigator,
    private val confirmClearChatHistoryNavigator: ConfirmClearChatHistoryViewModel.Navigator,
    private val spaceInstanceJoiner: SpaceInstanceJoiner,
    private val clubDetailsNavigator: ClubDetailsViewModel.Navigator,
    asyncExecutorProvider: AsyncExecutorProvider,
    private val resultProducer: NavigationResultProducer<Unit>,
    private val scope: CoroutineScope
) : ChatViewModel.ClubHeaderViewModel {
    /**
     * Join failures go to the joiner's own error handler, so they are reported the same way as
     * other joins.
     */
    private val joinExecutor: AsyncExecutorProvider.AsyncExecutor =
        asyncExecutorProvider.newExecutor(
            "Join Club Space",
            spaceInstanceJoiner.joinErrorHandler(null, null)
        )
    private val clearChatHistoryExecutor: AsyncExecutorProvider.AsyncExecutor =
        asyncExecutorProvider.newExecutor(
            "Clear Chat History",
            fallbackToDefaultErrorHandler()
        )

    private val clubDisplayHelper: ClubDisplayHelper =
        ClubDisplayHelperImpl(
            chatId,
            chatRepository,
            clubsRepository
        )

    /**
     * Because nulls are filtered out, collectors get nothing until the helper has a value.
     */
    override val clubIcon: Flow<ClubIcon> = clubDisplayHelper.clubIcon.filterNotNull()
    override val clubName: Flow<String> = clubDisplayHelper.clubName.filterNotNull()
    override val memberCount: Flow<Int> = clubDisplayHelper.memberCount.filterNotNull()

    override fun onHeaderTapped() {
        scope.launch {
            val navigationResult = settingsNavigator.navigateToClubChatSettings()
            // A null value means the settings screen closed without a choice, so nothing happens.
            when (navigationResult.value) {
                ClubChatSettingsViewModel.Choice.VISIT_CLUB -> visitClub()
                ClubChatSettingsViewModel.Choice.OPEN_CLUB_DETAILS -> openClubDetails()
                ClubChatSettingsViewModel.Choice.CLEAR_CHAT_HISTORY -> clearChatHistoryAfterConfirmation()
                null -> { /* Do nothing */ }
            }
        }
    }

    private fun visitClub() {
        joinExecutor.executeAsync {
            // The join starts from the club id alone and is tagged as entered from club chat.
            spaceInstanceJoiner.joinByClubId(
                chatId.clubId,
                null,
                SpacesSpaceEntered.EnteredVia.CLUB_CHAT
            ).requireSuccess()
        }
    }

    private fun openClubDetails() {
        clubDetailsNavigator.navigateToClubDetails(chatId.clubId)
    }

    private fun clearChatHistoryAfterConfirmation() {
        scope.launch {
            // Suspends until the first non-null club name arrives, which labels the confirmation
            // screen.
            val clubName = clubName.first() ?: return@launch
            val confirmClearChatHistory =
                confirmClearChatHistoryNavigator.navigateToConfirmClearChatHistory(clubName)
            // Only an explicit true clears the history. False or a dismissed screen (null) leave
            // it untouched.
            if (confirmClearChatHistory.value == true) {
                // The Unit result is produced before the clear starts. The clear runs on its
                // executor, so a failure there does not undo the result.
                resultProducer.produce(Unit)
                clearChatHistoryExecutor.executeAsync {
                    chatRepository.clearChatHistory(chatId).requireSuccess()
                }
            }
        }
    }

}
