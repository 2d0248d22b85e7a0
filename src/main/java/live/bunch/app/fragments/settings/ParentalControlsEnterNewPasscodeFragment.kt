/*
 * Collects a new parental-controls passcode in a dialog that spans the screen width. A digit
 * input, sized from the view model's passcode length, reports the full entered code to the model
 * after each edit. The Next button is enabled according to the model's flag, and Next and Cancel
 * hand their taps to the model. The model is built lazily from the core with the scope and the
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
import live.bunch.unicorn.databinding.DialogParentalControlsEnterNewPasscodeBinding
import live.bunch.viewmodel.settings.ParentalControlsEnterNewPasscodeViewModel

class ParentalControlsEnterNewPasscodeFragment : StandardDialogFragment() {
    override val viewModel: ParentalControlsEnterNewPasscodeViewModel by lazy {
        core().viewModels.parentalControlsEnterNewPasscodeViewModel(scope, resultProducer())
    }

    private var binding: DialogParentalControlsEnterNewPasscodeBinding by viewLifecycle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogParentalControlsEnterNewPasscodeBinding.inflate(inflater)
            .apply { binding = this }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireDialog is safe to call once the view exists. The window is set to match the
        // parent's width and to wrap its content's height.
        requireDialog().window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        with(binding.passcodeInput) {
            setEnableAutoFocus(true)
            // The cell count follows the view model, so for a length of 6 the input shows six
            // digits.
            digitsCount = viewModel.passcodeLength
            setOnCodeChangeListener(object : OnCodeChangeListener {
                override fun onCodeChanged() {
                    // The whole entered code is read back each time, so the view model sees both
                    // partial codes and complete ones.
                    viewModel.onPasscodeChanged(binding.passcodeInput.getInputCodeAsString())
                }

            })
        }

        binding.nextButton.run {
            // This ties the button's enabled state to the view model's flag, so Next is only
            // clickable when the model allows it.
            bindEnabled(viewModel.isNextButtonEnabled)
            setOnClickListener { viewModel.onNextTapped() }
        }

        binding.cancelButton.setOnClickListener { viewModel.onCancelTapped() }
    }
}
