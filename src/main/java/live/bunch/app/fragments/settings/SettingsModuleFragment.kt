/*
 * Builds the module settings bottom sheet, fixed at 80% of the height whether or not the keyboard
 * is shown. The layout is inflated asynchronously through createViewAsync, so the binding exists
 * only once onAsyncViewCreated runs. For that reason, every listener is attached there and not in
 * onViewCreated, which only calls makeTransparent. Each button forwards its tap to one
 * SettingsViewModel method. The sound effects card binds its toggle to isSoundEffectsEnabled and
 * reports changes through onSoundEffectsToggled.
 */
package live.bunch.app.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.bindings.bindChecked
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.BottomSheetModuleSettingsBinding
import live.bunch.viewmodel.settings.SettingsViewModel

/**
 * Module-level settings panel.
 *
 * Hosts General settings (edit name, permissions, logout), Parental controls,
 * Sound effects, Moderation, Support, and Account sections.
 */
class SettingsModuleFragment : StandardBottomSheetFragment() {

    /**
     * Assigned only in onAsyncViewCreated, so code that runs earlier, such as onViewCreated, must
     * not read it.
     */
    private var binding: BottomSheetModuleSettingsBinding by viewLifecycle()

    /**
     * Equal ratios with and without the keyboard fix the sheet at 80% of the height.
     */
    override val heightRatios: HeightRatios = HeightRatios(
        withKeyboardVisible = 0.8f,
        withKeyboardHidden = 0.8f,
    )

    /**
     * Created lazily from core's view model factory with this fragment's scope, on the first
     * access.
     */
    override val viewModel: SettingsViewModel by lazy {
        core().viewModels.settingsViewModel(scope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the view from createViewAsync for this layout and container; the filled-in
        // layout arrives later in onAsyncViewCreated.
        return createViewAsync(R.layout.bottom_sheet_module_settings, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()
    }

    override fun onAsyncViewCreated(view: View) {
        super.onAsyncViewCreated(view)
        // Uses bind rather than inflate because the async step has already inflated this view.
        binding = BottomSheetModuleSettingsBinding.bind(view)

        // -- General section --
        binding.editNameButton.setOnClickListener { viewModel.onEditNameTapped() }
        binding.managePermissionsButton.setOnClickListener { viewModel.onManagePermissionsTapped() }
        binding.logoutButton.setOnClickListener { viewModel.onLogoutTapped() }

        // -- Parental Controls section --
        binding.parentalControlsButton.setOnClickListener { viewModel.onParentalControlsTapped() }

        binding.soundEffectsCard.run {
            // Uses the second sound effects drawable, not the icon the profile settings sheet
            // uses.
            iconImageView.setImageResource(R.drawable.ic_settings_sound_effects_2)
            titleTextView.setText(R.string.settings_sound_effects_title)
            subtitleTextView.setText(R.string.settings_sound_effects_description)

            toggle.bindChecked(viewModel.isSoundEffectsEnabled)
            // Attached after bindChecked, so user changes reach the view model after the toggle
            // has been bound to isSoundEffectsEnabled.
            toggle.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onSoundEffectsToggled(isChecked)
            }
        }

        // -- Moderation section --
        binding.blockedUsersButton.setOnClickListener { viewModel.onBlockedUsersTapped() }

        // -- Support section --
        binding.reportProblemButton.setOnClickListener { viewModel.onReportBugTapped() }
        binding.featureRequestButton.setOnClickListener { viewModel.onFeatureRequestTapped() }
        binding.faqButton.setOnClickListener { viewModel.onFaqTapped() }

        // -- Account section --
        binding.deleteAccountButton.setOnClickListener { viewModel.onDeleteAccountTapped() }
    }
}
