/*
 * Shows the first onboarding screen: a looping background video, a set of sign-in buttons, a
 * loading overlay and a footer with legal links. Every tap is forwarded to
 * OnboardingStartViewModel, and each button's visibility follows a flag on that view model through
 * bindVisible. The view model is built lazily from the navigation arguments, so it is created on
 * first access. The binding is assigned in onCreateView and only read afterwards in onViewCreated,
 * so setupView depends on that lifecycle order.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import live.bunch.app.bindings.bindLinks
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.navigation.fromBundle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.unicorn.databinding.FragmentOnboardingStartBinding
import live.bunch.viewmodel.onboarding.start.OnboardingStartViewModel

class OnboardingStartFragment : StandardFragment() {

    /**
     * Built on first access, which needs the fragment's navigation arguments to be available; the
     * serialized destination is decoded only when present and passed as null otherwise.
     */
    override val viewModel: OnboardingStartViewModel by lazy {
        val serializedFinalDestination = args.serializedFinalDestination?.let {
            FinalDestination.fromBundle(it)
        }

        core().viewModels.onboardingStartViewModel(
            scope,
            serializedFinalDestination,
            args.onboardingType
        )
    }

    private val args: OnboardingStartFragmentArgs by navArgs()

    private var binding by viewLifecycle<FragmentOnboardingStartBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing the exit transition means no transition animation runs when this fragment
        // leaves the screen.
        exitTransition = null
    }

    override fun onResume() {
        super.onResume()
        // Both calls run on every resume, not only the first, so coming back to this screen
        // reports it again.
        viewModel.onScreenViewed()
        viewModel.onReadyForUnity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOnboardingStartBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        bindButtons()
        bindFooter()
        with(binding.videoView) {
            // Raw resource id of the looping intro video
            setVideoPath("android.resource://${this@OnboardingStartFragment.context?.packageName}/2131886097")
            // Looping is switched on before start so the video keeps repeating without being
            // prepared again.
            setOnPreparedListener { mp ->
                mp.isLooping = true
                mp.start()
            }
        }
        // The overlay's visibility follows the view model's isLoading flag.
        binding.accountSetupLoadingOverlayContainer.bindVisible(
                viewModel.isLoading
        )
    }

    private fun bindButtons() {
        with(binding) {
            snapchatButton.bindVisible(viewModel.isSnapchatVisible)
            snapchatButton.setOnClickListener { viewModel.onContinueWithSnapchatTapped() }

            facebookButton.bindVisible(viewModel.isFacebookVisible)
            facebookButton.setOnClickListener { viewModel.onContinueWithFacebookTapped() }

            tiktokButton.bindVisible(viewModel.isTiktokVisible)
            tiktokButton.setOnClickListener { viewModel.onContinueWithTiktokTapped() }

            googleButton.bindVisible(viewModel.isGoogleVisible)
            googleButton.setOnClickListener { viewModel.onContinueWithGoogleTapped() }

            phoneNumberButton.bindVisible(viewModel.isPhoneNumberVisible)
            phoneNumberButton.setOnClickListener { viewModel.onContinueWithPhoneNumberTapped() }

            moreOptionsButton.bindVisible(viewModel.isMoreOptionsVisible)
            moreOptionsButton.setOnClickListener { viewModel.onMoreOptionsTapped() }

            continueMigrationButton.bindVisible(viewModel.isContinueMigrationVisible)
            continueMigrationButton.setOnClickListener { viewModel.onContinueMigrationTapped() }

            // The welcome text uses the migration button's flag, so the two always appear and
            // disappear together.
            welcomeTextView.bindVisible(viewModel.isContinueMigrationVisible)
        }
    }

    private fun bindFooter() {
        // Each pair maps a link text, taken from string resources, to the handler run when that
        // text is tapped.
        binding.termsAndConditionsTextView.bindLinks(
            getString(R.string.onboarding_tos) to { onTermsTapped() },
            getString(R.string.onboarding_privacy_policy) to { onPrivacyPolicyTapped() }
        )
    }

    private fun onTermsTapped() {
        viewModel.onTermsOfServiceLinkTapped()
    }

    private fun onPrivacyPolicyTapped() {
        viewModel.onPrivacyPolicyLinkTapped()
    }
}
