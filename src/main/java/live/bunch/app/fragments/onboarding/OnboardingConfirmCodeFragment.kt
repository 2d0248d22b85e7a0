/*
 * Shows the screen where the user types the code sent to their phone and hands each edit to a view
 * model built from the navigation arguments. The view model's flows drive the view: the sending
 * flag enables the resend button, the code flow fills the input, and the verifying flag shows the
 * overlay. While verifying, the screen also hides the keyboard and turns on a back handler that
 * ignores back presses. The view model is created lazily on first access, after the arguments are
 * readable.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindCode
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.navigation.fromBundle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.model.PhoneNumber
import live.bunch.model.PinCodeVerificationId
import live.bunch.palette.components.OnCodeChangeListener
import live.bunch.unicorn.databinding.FragmentOnboardingConfirmCodeBinding
import live.bunch.viewmodel.onboarding.confirm_code.OnboardingConfirmCodeViewModel

class OnboardingConfirmCodeFragment : StandardFragment() {

    private var binding: FragmentOnboardingConfirmCodeBinding by viewLifecycle()

    private val args: OnboardingConfirmCodeFragmentArgs by navArgs()

    /**
     * Wraps the raw argument strings in their model types. The final destination is decoded only
     * when its bundle is non-null; otherwise the view model gets null.
     */
    override val viewModel: OnboardingConfirmCodeViewModel by lazy {
        args.let {
            core().viewModels.onboardingConfirmCodeViewModel(
                scope,
                it.serializedFinalDestination?.let { destination ->
                    FinalDestination.fromBundle(destination)
                },
                it.onboardingType,
                PinCodeVerificationId(it.pinCodeVerificationId),
                PhoneNumber(it.phoneNumber),
                resultProducer(),
            )
        }
    }

    /**
     * Starts disabled, so back behaves normally until verification begins. When enabled, its empty
     * handler consumes each press, so nothing navigates away.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Swallows back presses while the code is being verified.
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with the fragment as lifecycle owner means the dispatcher only uses the
        // callback while the fragment is started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingConfirmCodeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() = with(binding) {
        subtitleTextView.text = getString(
            R.string.onboarding_phone_number_we_sent_a_code_to_x,
            args.phoneNumber
        )

        // The resend button is enabled exactly when no code is being sent, for example false while
        // sending and true after.
        resendCodeButton.bindEnabled(viewModel.isSendingCode.map { !it })
        resendCodeButton.setOnClickListener {
            viewModel.onResendCodeTapped()
        }

        phoneAuthCode.digitsCount = viewModel.codeLength
        phoneAuthCode.bindCode(viewModel.code)
        // Each edit sends the whole current input string, not just the changed digit, so the view
        // model always sees the full code.
        phoneAuthCode.setOnCodeChangeListener(object : OnCodeChangeListener {
            override fun onCodeChanged() {
                viewModel.onConfirmCodeChanged(binding.phoneAuthCode.inputCodeAsString)
            }
        })

        accountSetupLoadingOverlayContainer.bindVisible(viewModel.isVerifyingCode)
        scope.launch {
            // Every emission sets the back handler's state, so back works again as soon as
            // verification ends. The keyboard is hidden only on a transition to true.
            viewModel.isVerifyingCode.collect { isVerifyingCode ->
                backCallback.isEnabled = isVerifyingCode
                if (isVerifyingCode) {
                    hideKeyboard()
                }
            }
        }

        // Without this, the with block would end on scope.launch and setupView would return its
        // Job; this makes it return Unit.
        return@with
    }

    override fun onDestroy() {
        hideKeyboard()
        super.onDestroy()
    }
}
