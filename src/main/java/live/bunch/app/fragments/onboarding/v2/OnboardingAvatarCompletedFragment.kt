/*
 * Shows the screen that follows avatar completion. It offers continue buttons for Google,
 * Facebook, TikTok and Snapchat, and links to the terms and privacy policy. Every tap and the back
 * action go to a lazily built view model. The binding is inflated in onCreateView and then used by
 * setupView from onViewCreated, which sets labels, visibility, click handlers, footer links and
 * the loading overlay. The back callback is registered in onCreate, and each onResume calls
 * onReadyForUnity on the view model.
 */
package live.bunch.app.fragments.onboarding.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import live.bunch.app.bindings.bindLinks
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.FragmentOnboardingAvatarCompletedBinding
import live.bunch.viewmodel.onboarding.start.OnboardingAvatarCompletedViewModel

class OnboardingAvatarCompletedFragment : StandardFragment() {

    /**
     * Always true, so this screen requests a dark navigation bar whatever the view model's state.
     */
    override val useDarkNavigationBar: Boolean get() = true

    override val viewModel by lazy {
        core().viewModels.onboardingAvatarCompletedViewModel(scope, resultProducer())
    }

    /**
     * Delegated to viewLifecycle and assigned in onCreateView, so every binding access below
     * happens after the view is created.
     */
    private var binding: FragmentOnboardingAvatarCompletedBinding by viewLifecycle()

    /**
     * Enabled from construction, so the system back action is consumed here and sent to the view
     * model rather than popping the fragment.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackTapped()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback is only active while
        // the fragment is at least started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
        // Clearing the exit transition means no exit animation runs when this fragment is
        // replaced.
        exitTransition = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including returns from other screens, not only on first display.
        viewModel.onReadyForUnity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingAvatarCompletedBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    private fun setupView() {
        bindButtons()
        bindFooter()

        // The loading overlay's visibility follows the view model's isLoading state.
        binding.accountSetupLoadingOverlayContainer.bindVisible(viewModel.isLoading)
    }

    private fun bindButtons() {
        // Each pair maps a button to its provider-name string. That name fills one shared HTML
        // template, which is parsed so its markup renders as styled text. For example, the Google
        // button gets the template with the Google provider name inserted.
        listOf(
            binding.googleButton to R.string.onboarding_auth_method_google,
            binding.facebookButton to R.string.onboarding_auth_method_facebook,
            binding.tiktokButton to R.string.onboarding_auth_method_tiktok,
            binding.snapchatButton to R.string.onboarding_auth_method_snapchat
        ).forEach {
            (button, resource) ->
            button.text = HtmlCompat.fromHtml(
                getString(
                    R.string.onboarding_authentication_continue_with_x_html,
                    getString(resource)
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        // Visibility and click handlers are set per provider. All four labels are still set above,
        // even for buttons that end up hidden.
        binding.snapchatButton.bindVisible(viewModel.isSnapchatVisible)
        binding.snapchatButton.setOnClickListener {
            viewModel.onContinueWithSnapchatTapped()
        }

        binding.facebookButton.bindVisible(viewModel.isFacebookVisible)
        binding.facebookButton.setOnClickListener {
            viewModel.onContinueWithFacebookTapped()
        }

        binding.tiktokButton.bindVisible(viewModel.isTiktokVisible)
        binding.tiktokButton.setOnClickListener {
            viewModel.onContinueWithTiktokTapped()
        }

        binding.googleButton.bindVisible(viewModel.isGoogleVisible)
        binding.googleButton.setOnClickListener {
            viewModel.onContinueWithGoogleTapped()
        }
    }

    private fun bindFooter() {
        // Each link label is paired with the function to run when that text span is tapped.
        binding.termsAndConditionsTextView.bindLinks(
            getString(R.string.onboarding_tos) to ::onTermsTapped,
            getString(R.string.onboarding_privacy_policy) to ::onPrivacyPolicyTapped
        )
    }

    /**
     * These wrappers give bindLinks no-argument function references, which forward to the matching
     * view-model link handlers.
     */
    private fun onTermsTapped() {
        viewModel.onTermsOfServiceLinkTapped()
    }

    private fun onPrivacyPolicyTapped() {
        viewModel.onPrivacyPolicyLinkTapped()
    }
}
