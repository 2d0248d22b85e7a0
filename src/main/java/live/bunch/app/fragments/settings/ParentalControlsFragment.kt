/*
 * Shows a transparent bottom sheet for parental controls: a toggle to disable public spaces and
 * buttons to change the passcode or turn the controls off. One view model flow,
 * areParentalControlsEnabled, drives the header icon and the visibility of both buttons, so they
 * change together. The toggle's checked state comes from a second flow, and its changes go back to
 * the view model. Taps go straight to view model handlers. The view model is told when the
 * fragment is destroyed.
 */
package live.bunch.app.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindChecked
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.BottomSheetParentalControlsBinding
import live.bunch.viewmodel.settings.ParentalControlsViewModel

class ParentalControlsFragment : StandardBottomSheetFragment() {

    override val viewModel by lazy {
        core().viewModels.parentalControlsViewModel(scope)
    }

    private var binding by viewLifecycle<BottomSheetParentalControlsBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetParentalControlsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        makeTransparent()

        // The Boolean flow is mapped to a drawable id: true gives the enabled icon and false the
        // disabled one.
        binding.iconImageView.bindImageDrawable(viewModel.areParentalControlsEnabled.map { isEnabled ->
            if (isEnabled) R.drawable.ic_parental_controls_enabled else R.drawable.ic_parental_controls_disabled
        })
        binding.disablePublicSpacesCard.titleTextView.setText(R.string.parental_controls_disable_public_spaces_title)
        // The checked state is bound from the view model, and the listener below sends each user
        // change back.
        binding.disablePublicSpacesCard.toggle.bindChecked(viewModel.arePublicSpacesDisabled)
        binding.disablePublicSpacesCard.toggle.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onDisablePublicSpacesToggled(isChecked)
        }
        // Both buttons appear only while parental controls are enabled and are hidden otherwise.
        binding.changePasscodeButton.bindVisible(viewModel.areParentalControlsEnabled)
        binding.changePasscodeButton.setOnClickListener {
            viewModel.onChangePasscodeTapped()
        }
        binding.disableParentalControlsButton.bindVisible(viewModel.areParentalControlsEnabled)
        binding.disableParentalControlsButton.setOnClickListener {
            viewModel.onDisableParentalControlsTapped()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs when the fragment is destroyed, not when only its view is, so a recreated view
        // does not report an exit.
        viewModel.onScreenExited()
    }
}
