/*
 * Turns each tap on the club chat settings screen into the matching Choice and hands it to the
 * navigation result producer, which supplies the navigator's pending result.
 */
package live.bunch.viewmodel.chat.management

import live.bunch.viewmodel.navigation.NavigationResultProducer

/**
 * Holds no state of its own, so repeated taps each call produce again.
 */
internal class ClubChatSettingsViewModelImpl(
    private val resultProducer: NavigationResultProducer<ClubChatSettingsViewModel.Choice>
) : ClubChatSettingsViewModel {
    override fun onVisitClubTapped() {
        resultProducer.produce(ClubChatSettingsViewModel.Choice.VISIT_CLUB)
    }

    override fun onOpenClubDetailsTapped() {
        resultProducer.produce(ClubChatSettingsViewModel.Choice.OPEN_CLUB_DETAILS)
    }

    override fun onClearChatHistoryTapped() {
        resultProducer.produce(ClubChatSettingsViewModel.Choice.CLEAR_CHAT_HISTORY)
    }
}
