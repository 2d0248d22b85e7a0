/*
 * Shows a bottom sheet for phone verification problems, with a report button and an optional skip
 * button. The showSkipButton navigation argument goes to the view model when it is first built,
 * and the view reads visibility back from isSkipButtonVisible. Both taps are forwarded to the view
 * model.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.databinding.BottomSheetOnboardingPhoneVerificationIssueBinding
import live.bunch.viewmodel.onboarding.confirm_code.OnboardingPhoneVerificationIssueViewModel

class OnboardingPhoneVerificationIssueFragment : StandardBottomSheetFragment() {

    /**
     * Parsed from the fragment's arguments on first read, and a missing show_skip_button entry
     * makes fromBundle throw.
     */
    private val args: OnboardingPhoneVerificationIssueFragmentArgs by navArgs()

    private var binding by viewLifecycle<BottomSheetOnboardingPhoneVerificationIssueBinding>()

    override val viewModel by lazy {
        core().viewModels.onboardingPhoneVerificationIssue(
            args.showSkipButton,
            scope,
            resultProducer(),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetOnboardingPhoneVerificationIssueBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.reportIssueButton.setOnClickListener {
            viewModel.onReportIssueTapped()
        }

        // Set once per view and not observed, so it keeps the view model's value from view
        // creation; GONE also frees the button's layout space.
        binding.skipButton.visibility = if (viewModel.isSkipButtonVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The listener is attached either way, but taps can only reach it while the button is
        // visible.
        binding.skipButton.setOnClickListener {
            viewModel.onSkipTapped()
        }
    }
}
