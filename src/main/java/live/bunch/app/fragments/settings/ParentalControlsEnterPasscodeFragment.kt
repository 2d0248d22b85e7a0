/*
 * Shows a full-width dialog with a fixed-length passcode input, a next button and a cancel button,
 * and passes every input change and tap to its view model. The view model is built lazily on first
 * access from the fragment's scope and a result producer. It supplies the digit count and whether
 * next is enabled. The binding is set in onCreateView and must exist before onViewCreated wires
 * the input and buttons.
 */
package live.bunch.app.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.palette.components.OnCodeChangeListener
import live.bunch.unicorn.databinding.DialogParentalControlsEnterPasscodeBinding
import live.bunch.viewmodel.settings.ParentalControlsEnterPasscodeViewModel

class ParentalControlsEnterPasscodeFragment : StandardDialogFragment() {

    /**
     * Built on first access, which is the read of passcodeLength in onViewCreated.
     */
    override val viewModel by lazy {
        core().viewModels.parentalControlsEnterPasscodeViewModel(scope, resultProducer())
    }

    private var binding by viewLifecycle<DialogParentalControlsEnterPasscodeBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogParentalControlsEnterPasscodeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The window can be null, so the call is skipped then; otherwise the dialog spans the
        // screen width and its height wraps the content.
        requireDialog().window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.passcodeInput.setEnableAutoFocus(true)
        // The input's length comes from the view model, so the digits typed match the length it
        // checks.
        binding.passcodeInput.digitsCount = viewModel.passcodeLength
        binding.passcodeInput.setOnCodeChangeListener(object : OnCodeChangeListener {
            override fun onCodeChanged() {
                // The whole current code is sent as a string on each change, not just the changed
                // digit.
                viewModel.onPasscodeChanged(binding.passcodeInput.inputCodeAsString)
            }
        })
        // Next is never enabled here directly; its state follows the view model's flow.
        binding.nextButton.bindEnabled(viewModel.isNextButtonEnabled)
        binding.nextButton.setOnClickListener {
            viewModel.onNextTapped()
        }
        binding.cancelButton.setOnClickListener {
            viewModel.onCancelTapped()
        }
    }
}
