/*
 * Shows a bottom sheet of actions for a club's chat and hands each button tap to the view model.
 * This is the same flow as the user settings sheet, but with different buttons. Inflation happens
 * in onCreateView, and wiring happens after super.onViewCreated.
 */
package live.bunch.app.fragments.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.BottomSheetClubChatSettingsBinding
import live.bunch.viewmodel.chat.management.ClubChatSettingsViewModel

class ClubChatSettingsFragment : StandardBottomSheetFragment() {
    /**
     * Created lazily, so the core factory is not called until something first reads viewModel.
     */
    override val viewModel: ClubChatSettingsViewModel by lazy { core().viewModels.clubChatSettings(resultProducer()) }

    private var binding by viewLifecycle<BottomSheetClubChatSettingsBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent container; the returned root becomes the fragment's view.
        binding = BottomSheetClubChatSettingsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only three actions exist here, and each listener only forwards the tap.
        binding.visitClubButton.setOnClickListener { viewModel.onVisitClubTapped() }
        binding.openClubDetailsButton.setOnClickListener { viewModel.onOpenClubDetailsTapped() }
        binding.clearChatHistoryButton.setOnClickListener { viewModel.onClearChatHistoryTapped() }
    }
}
