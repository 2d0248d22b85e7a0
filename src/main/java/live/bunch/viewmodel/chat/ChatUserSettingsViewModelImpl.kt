/*
 * Turns each settings tap into its matching Choice value and hands it to the navigation result
 * producer, with one produce call per tap.
 */
package live.bunch.viewmodel.chat

import live.bunch.viewmodel.navigation.NavigationResultProducer

/**
 * Keeps no state of its own, so each repeated tap calls produce again with the same Choice.
 */
class ChatUserSettingsViewModelImpl(
    private val resultProducer: NavigationResultProducer<ChatUserSettingsViewModel.Choice>
) : ChatUserSettingsViewModel {

    override fun onViewProfileTapped() {
        resultProducer.produce(ChatUserSettingsViewModel.Choice.VIEW_PROFILE)
    }

    override fun onBlockTapped() {
        resultProducer.produce(ChatUserSettingsViewModel.Choice.BLOCK)
    }

    override fun onReportTapped() {
        resultProducer.produce(ChatUserSettingsViewModel.Choice.REPORT)
    }

    override fun onClearChatHistoryTapped() {
        resultProducer.produce(ChatUserSettingsViewModel.Choice.CLEAR_CHAT_HISTORY)
    }
}
