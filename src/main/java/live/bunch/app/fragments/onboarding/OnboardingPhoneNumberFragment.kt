/*
 * Collects the phone number during onboarding. The view model is built lazily from this fragment's
 * scope, its navigation arguments and a result producer. onViewCreated then wires the views to it.
 * Text edits are forwarded to the view model, while its flows drive the number formatter, the
 * country button label, and the continue button's enabled and loading states. The button taps are
 * passed back to the view model as callbacks.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.combine
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindTextWatcher
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.navigation.fromBundle
import live.bunch.core.core
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.unicorn.databinding.FragmentOnboardingPhoneNumberBinding
import live.bunch.viewmodel.onboarding.phone.OnboardingPhoneNumberViewModel

class OnboardingPhoneNumberFragment: StandardFragment() {

    private var binding by viewLifecycle<FragmentOnboardingPhoneNumberBinding>()

    private val args by navArgs<OnboardingPhoneNumberFragmentArgs>()

    /**
     * Built lazily, so args are read only on first use. A missing serialized destination gives a
     * null finalDestination instead of being decoded.
     */
    override val viewModel: OnboardingPhoneNumberViewModel by lazy {
        core().viewModels.onboardingPhoneNumberViewModel(
            scope = scope,
            finalDestination = args.serializedFinalDestination?.let { FinalDestination.fromBundle(it) },
            onboardingType = args.onboardingType,
            resultProducer = resultProducer()
        )
    }

    /**
     * The binding is stored before root is returned because onViewCreated reads it for all of its
     * wiring.
     */
    override fun onCreateView(inflater: LayoutInflater, vg: ViewGroup?, state: Bundle?) =
        FragmentOnboardingPhoneNumberBinding.inflate(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)

        // Each countryCode emission produces a new formatter for that country, so formatting
        // follows the currently selected country.
        binding.phoneNumberEditText.bindTextWatcher(viewModel.countryCode.phoneNumberWatcherFlow())

        binding.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            // Sends the whole current text on every change, not just the changed range given by
            // start, before and count.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onPhoneNumberChanged(text.toString())
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        })

        // combine waits until both flows have emitted, then re-emits the pair whenever either one
        // changes. countryLabelFlow turns each pair into the button text.
        binding.countryCodeButton.bindText(viewModel.countryCode.combine(viewModel.countryDialCode) { cc, d -> Pair(cc, d) }.countryLabelFlow())
        binding.countryCodeButton.setOnClickListener { viewModel.onCountryCodeButtonTapped() }
        binding.goToConfirmCodeButton.setOnClickListener { viewModel.onContinueTapped() }

        binding.goToConfirmCodeButton.bindEnabled(viewModel.continueEnabled)
        binding.goToConfirmCodeButton.bindLoading(viewModel.isLoading)

        // Called last, after every listener and binding is in place.
        showKeyboard(binding.phoneNumberEditText)
    }

}
