/*
 * Builds the profile settings bottom sheet, which has a parental controls card and a sound effects
 * card. The binding is inflated synchronously in onCreateView, and onViewCreated then fills both
 * cards, so onCreateView must run first. The parental controls card sends taps to the view model.
 * The sound effects toggle is bound to the view model's isSoundEffectsEnabled, and user changes go
 * back through onSoundEffectsToggled.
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
import live.bunch.unicorn.databinding.BottomSheetProfileSettingsBinding
import live.bunch.viewmodel.settings.ProfileSettingsViewModel

/**
 * Fragment showing the user's personal profile settings.
 *
 * Extends [StandardBottomSheetFragment]
 */
class ProfileSettingsFragment : StandardBottomSheetFragment() {

    /**
     * Held by the viewLifecycle delegate; it is assigned in onCreateView before onViewCreated
     * reads it.
     */
    private var binding: BottomSheetProfileSettingsBinding by viewLifecycle()

    /**
     * Built on first access from core's view model factory, using this fragment's scope.
     */
    override val viewModel: ProfileSettingsViewModel by lazy {
        core().viewModels.profileSettingsViewModel(scope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent container and returned directly as the sheet's content view.
        binding = BottomSheetProfileSettingsBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()

        binding.parentalControlsCard.run {
            iconImageView.setImageResource(R.drawable.ic_settings_parental_controls)
            titleTextView.setText(R.string.parental_controls_title)
            root.setOnClickListener {
                viewModel.onParentalControlsTapped()
            }
        }

        binding.soundEffectsCard.run {
            iconImageView.setImageResource(R.drawable.ic_settings_sound_effects)
            titleTextView.setText(R.string.settings_sound_effects_title)
            subtitleTextView.setText(R.string.settings_sound_effects_description)

            // The toggle's checked state is bound before the listener is attached; the listener
            // then reports each checked change to the view model.
            toggle.bindChecked(viewModel.isSoundEffectsEnabled)
            toggle.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onSoundEffectsToggled(isChecked)
            }
        }
    }
}
