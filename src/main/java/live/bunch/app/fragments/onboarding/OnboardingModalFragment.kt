/*
 * Shows a bottom sheet of login options (TikTok, Google, Facebook, phone) and sends every tap to a
 * view model. The view model is built from the navigation argument array and from
 * resultProducer(). onCreateView inflates the binding. onViewCreated then binds button visibility
 * and click handlers, and the terms and privacy links in the footer, all against that binding.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import live.bunch.app.bindings.bindLinks
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.LoginMethodType
import live.bunch.unicorn.databinding.BottomSheetOnboardingMoreOptionsBinding
import live.bunch.viewmodel.onboarding.start.OnboardingModalViewModel

class OnboardingModalFragment : StandardBottomSheetFragment() {

    private val args: OnboardingModalFragmentArgs by navArgs()

    /**
     * The view model is created lazily, on first access in bindButtons. Each int in loginMethods
     * is used as an ordinal into LoginMethodType.values(), so [0, 2] yields the first and third
     * constants. An int outside the enum's range throws ArrayIndexOutOfBoundsException.
     */
    override val viewModel: OnboardingModalViewModel by lazy {
        core().viewModels.onboardingModalViewModel(
            args.loginMethods.map { LoginMethodType.values()[it] },
            resultProducer()
        )
    }

    /**
     * The binding must be assigned in onCreateView before onViewCreated and its helpers read it.
     */
    private var binding by viewLifecycle<BottomSheetOnboardingMoreOptionsBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetOnboardingMoreOptionsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()
        // Both bind helpers read the binding set in onCreateView, so they must run after it.
        bindButtons()
        bindFooter()
    }

    /**
     * Each button shows or hides according to its own view model flag, and a tap calls the
     * matching continue handler.
     */
    private fun bindButtons() = with(binding) {
        tiktokButton.bindVisible(viewModel.isTiktokVisible)
        tiktokButton.setOnClickListener { viewModel.onContinueWithTiktokTapped() }

        googleButton.bindVisible(viewModel.isGoogleVisible)
        googleButton.setOnClickListener { viewModel.onContinueWithGoogleTapped() }

        facebookButton.bindVisible(viewModel.isFacebookVisible)
        facebookButton.setOnClickListener { viewModel.onContinueWithFacebookTapped() }

        phoneNumberButton.bindVisible(viewModel.isPhoneNumberVisible)
        phoneNumberButton.setOnClickListener { viewModel.onContinueWithPhoneTapped() }
    }

    /**
     * Each link's display text comes from string resources and is paired with the method that
     * handles taps on that text.
     */
    private fun bindFooter() {
        binding.termsAndConditionsTextView.bindLinks(
            (getString(R.string.onboarding_tos) to this::onTermsTapped),
            (getString(R.string.onboarding_privacy_policy) to this::onPrivacyPolicyTapped)
        )
    }

    /**
     * This is reached through the method reference in bindFooter and only forwards to the view
     * model.
     */
    fun onTermsTapped() {
        viewModel.onTermsOfServiceLinkTapped()
    }

    fun onPrivacyPolicyTapped() {
        viewModel.onPrivacyPolicyLinkTapped()
    }
}
