/*
 * Group settings view model whose visible choices depend on a feature flag. Each tap handler
 * passes one fixed Choice to the NavigationResultProducer. The flag is read on every access of
 * visibleChoices, so the list follows the flag's current value.
 */
package live.bunch.viewmodel.chat.management

import live.bunch.core.FeatureFlags
import live.bunch.viewmodel.navigation.NavigationResultProducer

class GroupChatSettingsViewModelImpl(
    private val resultProducer: NavigationResultProducer<GroupChatSettingsViewModel.Choice>,
    private val featureFlags: FeatureFlags
) : GroupChatSettingsViewModel {
    override val visibleChoices: List<GroupChatSettingsViewModel.Choice>
        get() = run {
            when {
                // When isGroupDetailsModalEnabled is true, only EDIT_GROUP_NAME and
                // CLEAR_CHAT_HISTORY are shown. ADD_MEMBERS and LEAVE_GROUP appear only when the
                // flag is false, listed first and last.
                featureFlags.isGroupDetailsModalEnabled -> {
                    listOf(
                        GroupChatSettingsViewModel.Choice.EDIT_GROUP_NAME,
                        GroupChatSettingsViewModel.Choice.CLEAR_CHAT_HISTORY
                    )
                }
                else -> {
                    listOf(
                        GroupChatSettingsViewModel.Choice.ADD_MEMBERS,
                        GroupChatSettingsViewModel.Choice.EDIT_GROUP_NAME,
                        GroupChatSettingsViewModel.Choice.CLEAR_CHAT_HISTORY,
                        GroupChatSettingsViewModel.Choice.LEAVE_GROUP
                    )
                }
            }
        }

    /**
     * The handlers do not consult visibleChoices, so each one produces its Choice whatever the
     * flag says.
     */
    override fun onAddMembersTapped() {
        resultProducer.produce(GroupChatSettingsViewModel.Choice.ADD_MEMBERS)
    }

    override fun onEditGroupNameTapped() {
        resultProducer.produce(GroupChatSettingsViewModel.Choice.EDIT_GROUP_NAME)
    }

    override fun onLeaveGroupTapped() {
        resultProducer.produce(GroupChatSettingsViewModel.Choice.LEAVE_GROUP)
    }

    override fun onClearChatHistoryTapped() {
        resultProducer.produce(GroupChatSettingsViewModel.Choice.CLEAR_CHAT_HISTORY)
    }
}
