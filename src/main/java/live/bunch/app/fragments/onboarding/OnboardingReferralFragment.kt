/*
 * Shows a non-cancelable onboarding dialog with two choice buttons and forwards each tap to a view
 * model. The app core builds that view model from this fragment's scope and result producer.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.DialogOnboardingReferralBinding
import live.bunch.viewmodel.onboarding.referral.OnboardingReferralViewModel

class OnboardingReferralFragment : StandardDialogFragment() {

    private var binding by viewLifecycle<DialogOnboardingReferralBinding>()

    /**
     * Built on first access and then reused, so the factory runs at most once per fragment
     * instance.
     */
    override val viewModel: OnboardingReferralViewModel by lazy {
        core().viewModels.onboardingReferral(scope = scope, resultProducer = resultProducer())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside the dialog do not close it, so the user has to pick one of
        // the two buttons.
        setCancelable(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogOnboardingReferralBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.housePartyButton.setOnClickListener {
            viewModel.onHousePartyTapped()
        }

        binding.otherButton.setOnClickListener {
            viewModel.onSomethingElseTapped()
        }
    }

}
