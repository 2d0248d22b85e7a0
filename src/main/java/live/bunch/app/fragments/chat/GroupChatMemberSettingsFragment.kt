/*
 * Shows a bottom sheet of actions on one group chat member. The navigation arguments pass the
 * current user's role, the member's role and the member's name to the view model. The view model
 * then supplies the name to show and the set of choices on offer. Each of the four buttons is
 * visible only when its choice is in availableChoices, and each button forwards its tap to the
 * matching view model method.
 */
package live.bunch.app.fragments.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.BottomSheetGroupChatMemberSettingsBinding
import live.bunch.viewmodel.chat.management.GroupChatMemberSettingsViewModel

class GroupChatMemberSettingsFragment : StandardBottomSheetFragment() {

    /**
     * navArgs reads the fragment's arguments through
     * GroupChatMemberSettingsFragmentArgs.fromBundle on first access, which happens inside the
     * lazy view model below. A missing or null argument therefore throws when the view model is
     * first read, not when the fragment is created.
     */
    private val args by navArgs<GroupChatMemberSettingsFragmentArgs>()

    override val viewModel by lazy {
        core().viewModels.groupChatMemberSettings(
            currentUserRole = args.currentUserRole,
            groupMemberRole = args.groupMemberRole,
            groupMemberName = args.groupMemberName,
            resultProducer = resultProducer()
        )
    }


    // Properties

    private var binding by viewLifecycle<BottomSheetGroupChatMemberSettingsBinding>()


    // Lifecycle management

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetGroupChatMemberSettingsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The heading comes from the view model's displayName rather than straight from
        // args.groupMemberName, so the view model controls how the name is shown.
        binding.memberName.text = viewModel.displayName

        // The same pattern repeats for every button: visibility follows membership in
        // availableChoices, and false hides the view as GONE. A listener is set even on a hidden
        // button, but it cannot be tapped while the button is gone.
        binding.viewProfileButton.apply {
            isVisible = viewModel.availableChoices.contains(
                GroupChatMemberSettingsViewModel.Choice.VIEW_PROFILE
            )
            setOnClickListener { viewModel.onViewProfileTapped() }
        }

        binding.reportButton.apply {
            isVisible = viewModel.availableChoices.contains(
                GroupChatMemberSettingsViewModel.Choice.REPORT
            )
            setOnClickListener { viewModel.onReportTapped() }
        }

        binding.blockButton.apply {
            isVisible = viewModel.availableChoices.contains(
                GroupChatMemberSettingsViewModel.Choice.BLOCK
            )
            setOnClickListener { viewModel.onBlockTapped() }
        }

        binding.removeMemberButton.apply {
            isVisible = viewModel.availableChoices.contains(
                GroupChatMemberSettingsViewModel.Choice.REMOVE_FROM_CHAT
            )
            setOnClickListener { viewModel.onRemoveFromChatTapped() }
        }
    }
}
