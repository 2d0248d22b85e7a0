/*
 * Shows a bottom sheet of actions on a chat user: view profile, report, block and clear history.
 * Each tap goes straight to the view model. The binding is inflated in onCreateView and read in
 * onViewCreated, where the listeners are set.
 */
package live.bunch.app.fragments.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.BottomSheetChatUserSettingsBinding
import live.bunch.viewmodel.chat.ChatUserSettingsViewModel

class ChatUserSettingsFragment : StandardBottomSheetFragment() {
    /**
     * Built on first access from the core's view model factory, passing this fragment's
     * resultProducer().
     */
    override val viewModel: ChatUserSettingsViewModel by lazy { core().viewModels.chatUserSettings(resultProducer()) }

    /**
     * Assigned in onCreateView; every later read depends on that assignment having happened first.
     */
    private var binding by viewLifecycle<BottomSheetChatUserSettingsBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetChatUserSettingsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners hold no logic of their own, so whatever each action does is decided entirely
        // by the view model.
        binding.viewProfileButton.setOnClickListener { viewModel.onViewProfileTapped() }
        binding.reportButton.setOnClickListener { viewModel.onReportTapped() }
        binding.blockButton.setOnClickListener { viewModel.onBlockTapped() }
        binding.clearChatHistoryButton.setOnClickListener { viewModel.onClearChatHistoryTapped() }
    }
}
