/*
 * Collects the current parental-controls passcode in a full-width dialog. The code input has as
 * many digits as the view model's passcode length and sends the whole entered string to the model
 * on every change. The Next button's enabled state is bound to a flag the model exposes. Next and
 * Cancel forward their taps to the model, which was built lazily from the core with the scope and
 * result producer.
 */
package live.bunch.app.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.palette.components.OnCodeChangeListener
import live.bunch.unicorn.databinding.DialogParentalControlsEnterCurrentPasscodeBinding
import live.bunch.viewmodel.settings.ParentalControlsEnterCurrentPasscodeViewModel

class ParentalControlsEnterCurrentPasscodeFragment : StandardDialogFragment() {
    override val viewModel: ParentalControlsEnterCurrentPasscodeViewModel by lazy {
        core().viewModels.parentalControlsEnterCurrentPasscodeViewModel(scope, resultProducer())
    }

    private var binding: DialogParentalControlsEnterCurrentPasscodeBinding by viewLifecycle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogParentalControlsEnterCurrentPasscodeBinding.inflate(inflater)
            .apply { binding = this }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog exists by onViewCreated, so requireDialog does not throw here. The window
        // stretches to the parent's width, and its height follows the content.
        requireDialog().window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        with(binding.passcodeInput) {
            setEnableAutoFocus(true)
            // The digit count comes from the view model, so a passcode length of 4 gives four
            // digit cells.
            digitsCount = viewModel.passcodeLength
            setOnCodeChangeListener(object : OnCodeChangeListener {
                override fun onCodeChanged() {
                    // The full current code is read from the input each time, not just the changed
                    // digit, so the view model always gets the complete string.
                    viewModel.onPasscodeChanged(binding.passcodeInput.getInputCodeAsString())
                }

            })
        }

        binding.nextButton.run {
            // Next becomes enabled or disabled as the view model's flag changes, so taps are only
            // possible when the model allows them.
            bindEnabled(viewModel.isNextButtonEnabled)
            setOnClickListener { viewModel.onNextTapped() }
        }

        binding.cancelButton.setOnClickListener { viewModel.onCancelTapped() }
    }
}
