/*
 * Member settings view model that derives its choices from the current user's role and the
 * member's role. It reports each tap as a fixed Choice through the NavigationResultProducer. It
 * holds no mutable state, and each read of availableChoices builds a new list.
 */
package live.bunch.viewmodel.chat.management

import live.bunch.model.chat.GroupRole
import live.bunch.viewmodel.navigation.NavigationResultProducer

class GroupChatMemberSettingsViewModelImpl(
    private val currentUserRole: GroupRole,
    private val memberRole: GroupRole,
    private val groupMemberName: String,
    private val resultProducer: NavigationResultProducer<GroupChatMemberSettingsViewModel.Choice>
) : GroupChatMemberSettingsViewModel {


    /**
     * The first three choices are always present, in this order.
     */
    override val availableChoices: List<GroupChatMemberSettingsViewModel.Choice>
        get() = mutableListOf<GroupChatMemberSettingsViewModel.Choice>().apply {
            add(GroupChatMemberSettingsViewModel.Choice.VIEW_PROFILE)
            add(GroupChatMemberSettingsViewModel.Choice.REPORT)
            add(GroupChatMemberSettingsViewModel.Choice.BLOCK)
            // REMOVE_FROM_CHAT is added only when the member is a plain MEMBER and the current
            // user is ADMIN or MODERATOR. For example, an ADMIN viewing a MODERATOR gets only
            // VIEW_PROFILE, REPORT and BLOCK.
            if (memberRole == GroupRole.MEMBER
                && (currentUserRole == GroupRole.ADMIN || currentUserRole == GroupRole.MODERATOR)
            ) {
                add(GroupChatMemberSettingsViewModel.Choice.REMOVE_FROM_CHAT)
            }
        }

    override val displayName: String
        get() = groupMemberName

    override fun onViewProfileTapped() =
        resultProducer.produce(GroupChatMemberSettingsViewModel.Choice.VIEW_PROFILE)

    override fun onBlockTapped() =
        resultProducer.produce(GroupChatMemberSettingsViewModel.Choice.BLOCK)

    override fun onReportTapped() =
        resultProducer.produce(GroupChatMemberSettingsViewModel.Choice.REPORT)

    override fun onRemoveFromChatTapped() =
        resultProducer.produce(GroupChatMemberSettingsViewModel.Choice.REMOVE_FROM_CHAT)

}
