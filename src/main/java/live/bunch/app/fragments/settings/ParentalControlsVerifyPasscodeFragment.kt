/*
 * Presents a full-width dialog where the user types a parental-controls passcode to be checked
 * against one passed in as a navigation argument. The view model sets how many digits the input
 * takes and whether Next is enabled. The fragment sends it the whole entered code on every change.
 * Next and Cancel taps are forwarded without logic of their own.
 */
package live.bunch.app.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.palette.components.OnCodeChangeListener
import live.bunch.unicorn.databinding.DialogParentalControlsVerifyPasscodeBinding
import live.bunch.viewmodel.settings.ParentalControlsVerifyPasscodeViewModel

class ParentalControlsVerifyPasscodeFragment : StandardDialogFragment() {
    private var binding by viewLifecycle<DialogParentalControlsVerifyPasscodeBinding>()

    private val args: ParentalControlsVerifyPasscodeFragmentArgs by navArgs()

    override val viewModel: ParentalControlsVerifyPasscodeViewModel by lazy {
        core().viewModels.parentalControlsVerifyPasscodeViewModel(
            compareRawPasscode = args.compareRawPasscode,
            scope = scope,
            resultProducer = resultProducer()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogParentalControlsVerifyPasscodeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stretches the dialog window to full width with height wrapping its content. If the
        // window is null, the call is skipped.
        requireDialog().window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        binding.passcodeInput.apply {
            setEnableAutoFocus(true)
            // The view model fixes the input's length, so the number of digit boxes always matches
            // the code length it checks.
            digitsCount = viewModel.passcodeLength
            setOnCodeChangeListener(object : OnCodeChangeListener {
                override fun onCodeChanged() {
                    // Sends the whole current code on each change, not just the typed digit, so
                    // the view model never has to piece input together.
                    viewModel.onPasscodeChanged(binding.passcodeInput.inputCodeAsString)
                }
            })
        }

        binding.nextButton.bindEnabled(viewModel.isNextButtonEnabled)
        binding.nextButton.setOnClickListener { viewModel.onNextTapped() }
        binding.cancelButton.setOnClickListener { viewModel.onCancelTapped() }
    }
}
