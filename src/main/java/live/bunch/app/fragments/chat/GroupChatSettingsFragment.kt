/*
 * Shows a bottom sheet of group chat settings with four actions: clear history, edit the group
 * name, add members and leave. The view model is built on first read from the app core with this
 * sheet's result producer. Its visibleChoices decides which buttons appear, and each button
 * forwards its tap to the view model. The binding is inflated in onCreateView and then wired in
 * onViewCreated.
 */
package live.bunch.app.fragments.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.BottomSheetGroupChatSettingsBinding
import live.bunch.viewmodel.chat.management.GroupChatSettingsViewModel

class GroupChatSettingsFragment : StandardBottomSheetFragment() {

    override val viewModel by lazy {
        core().viewModels.groupChatSettings(resultProducer())
    }


    // Properties

    private var binding by viewLifecycle<BottomSheetGroupChatSettingsBinding>()


    // Lifecycle management

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetGroupChatSettingsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Visibility is set once, when the view is created, so a later change to visibleChoices is
        // not reflected here. For example, if visibleChoices holds only LEAVE_GROUP, the other
        // three buttons are GONE and the sheet shows a single button.
        binding.clearChatHistoryButton.apply {
            isVisible = viewModel.visibleChoices.contains(
                GroupChatSettingsViewModel.Choice.CLEAR_CHAT_HISTORY
            )
            setOnClickListener { viewModel.onClearChatHistoryTapped() }
        }

        binding.editGroupNameButton.apply {
            isVisible = viewModel.visibleChoices.contains(
                GroupChatSettingsViewModel.Choice.EDIT_GROUP_NAME
            )
            setOnClickListener { viewModel.onEditGroupNameTapped() }
        }

        binding.addMembersButton.apply {
            isVisible = viewModel.visibleChoices.contains(
                GroupChatSettingsViewModel.Choice.ADD_MEMBERS
            )
            setOnClickListener { viewModel.onAddMembersTapped() }
        }

        binding.leaveGroupButton.apply {
            isVisible = viewModel.visibleChoices.contains(
                GroupChatSettingsViewModel.Choice.LEAVE_GROUP
            )
            setOnClickListener { viewModel.onLeaveGroupTapped() }
        }
    }
}
