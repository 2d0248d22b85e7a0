/*
 * Shows a bottom sheet of actions for one participant in the overlay and sends each tap to a view
 * model. Navigation arguments give the account id and RTC user id, which build the view model on
 * first use. Once the view exists, the title follows the view model's display name, and the
 * options container is filled from its choices. The cancel button also reports to the view model.
 * The binding must be inflated in onCreateView before onViewCreated reads it.
 */
package live.bunch.app.fragments.overlay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import live.bunch.app.bindings.bindChildren
import live.bunch.app.bindings.bindText
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.AccountId
import live.bunch.model.RtcUserId
import live.bunch.unicorn.databinding.BottomSheetExpandedOverlayUserSettingsBinding
import live.bunch.unicorn.databinding.ViewActionSheetOptionBinding
import live.bunch.viewmodel.overlay.overlay_settings.ExpandedOverlayUserSettingsViewModel
import live.bunch.viewmodel.overlay.overlay_settings.ExpandedOverlayUserSettingsViewModel.Choice

class ExpandedOverlayUserSettingsFragment : StandardBottomSheetFragment() {

    private val args: ExpandedOverlayUserSettingsFragmentArgs by navArgs()

    /**
     * The view model is created lazily, so the navigation args are read only on first access, once
     * the fragment has its arguments. The account id string is wrapped as AccountId, and the RTC
     * id is always treated as RtcUserId.Agora.
     */
    override val viewModel: ExpandedOverlayUserSettingsViewModel by lazy {
        core().viewModels.expandedOverlayUserSettingsViewModel(
            AccountId(args.accountId),
            RtcUserId.Agora(args.rtcUserId),
            resultProducer()
        )
    }

    /**
     * This is assigned in onCreateView and read in onViewCreated, so it must not be touched before
     * the view is created.
     */
    private var binding by viewLifecycle<BottomSheetExpandedOverlayUserSettingsBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetExpandedOverlayUserSettingsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title text is bound to the view model's display name instead of being set once.
        binding.title.bindText(viewModel.displayName)

        // Each Choice becomes a newly inflated option row whose root view is handed to the
        // container. Its label and click handler are picked per choice.
        binding.choicesContainer.bindChildren(viewModel.choices) { choice ->
            ViewActionSheetOptionBinding.inflate(layoutInflater).apply {
                when (choice) {
                    Choice.MUTE -> {
                        root.text = getString(R.string.mute)
                        root.setOnClickListener { viewModel.onMuteTapped() }
                    }
                    Choice.UNMUTE -> {
                        root.text = getString(R.string.unmute)
                        root.setOnClickListener { viewModel.onUnmuteTapped() }
                    }
                    Choice.VIEW_PROFILE -> {
                        root.text = getString(R.string.view_profile)
                        root.setOnClickListener { viewModel.onViewProfileTapped() }
                    }
                    // KICK is the only option that changes the text colour, making the row red, so
                    // it stands apart from the others.
                    Choice.KICK -> {
                        root.text = getString(R.string.title_kick)
                        root.setTextColor(ContextCompat.getColor(requireContext(), R.color.scarlett_red))
                        root.setOnClickListener { viewModel.onKickTapped() }
                    }
                    Choice.BLOCK -> {
                        root.text = getString(R.string.friends_block)
                        root.setOnClickListener { viewModel.onBlockTapped() }
                    }
                    Choice.REPORT -> {
                        root.text = getString(R.string.friends_report)
                        root.setOnClickListener { viewModel.onReportTapped() }
                    }
                    else -> throw NotImplementedError("Unimplemented reason type: ${Choice::class.simpleName}")
                }
            }.root
        }

        // Cancel goes through the view model like every other option, so the sheet holds no
        // dismissal logic of its own.
        binding.cancelButton.setOnClickListener { viewModel.onCancelTapped() }
    }
}
