/*
 * Shows the onboarding pin code timeout dialog, whose only button is forwarded to the view model's
 * onResendTapped. The layout is inflated into the binding in onCreateView, and onViewCreated,
 * which runs afterwards, wires the button through that binding.
 */
package live.bunch.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.DialogOnboardingPinCodeTimeoutErrorBinding
import live.bunch.viewmodel.dialogs.errors.OnboardingPinCodeTimeoutErrorViewModel

class OnboardingPinCodeTimeoutErrorFragment : StandardDialogFragment() {

    /**
     * Set to true for this dialog alone among these error dialogs, while the other dialogs leave
     * the base class's default in place.
     */
    override val occupyFullWidth: Boolean = true
    private var binding: DialogOnboardingPinCodeTimeoutErrorBinding by viewLifecycle()
    override val viewModel: OnboardingPinCodeTimeoutErrorViewModel by lazy {
        core().viewModels.onboardingPinCodeTimeoutErrorViewModel(resultProducer())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogOnboardingPinCodeTimeoutErrorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.resendCodeButton.setOnClickListener { viewModel.onResendTapped() }
    }
}
