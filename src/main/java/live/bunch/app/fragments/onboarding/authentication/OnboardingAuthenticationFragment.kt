/*
 * Drives the onboarding sign-in screen. It connects phone-number entry, country-code selection and
 * four social sign-in buttons to the view model, and forwards every tap and back press to it.
 * State moves from view-model flows into views through the bind helpers, and user input goes back
 * as view-model method calls. The back callback is registered in onCreate, so it belongs to the
 * fragment rather than its view. Bindings are set up in onViewCreated, after onCreateView has
 * inflated the layout, and onResume then opens the keyboard and reports the screen view.
 */
package live.bunch.app.fragments.onboarding.authentication

import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindImageByteArray
import live.bunch.app.bindings.bindLinks
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindSingleChildVisibility
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindTextWatcher
import live.bunch.app.fragments.standard.StandardFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.model.LoginMethodType
import live.bunch.model.toEmojiFlag
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.FragmentOnboardingAuthenticationBinding
import live.bunch.viewmodel.onboarding.auth.OnboardingAuthenticationViewModel

class OnboardingAuthenticationFragment : StandardFragment() {

    /**
     * Assigned in onCreateView, so nothing may read it before the view exists.
     */
    private var binding by viewLifecycle<FragmentOnboardingAuthenticationBinding>()

    /**
     * Built lazily on first access with the fragment's scope and result producer, so onViewCreated
     * and the back callback share one instance.
     */
    override val viewModel by lazy {
        core().viewModels.onboardingAuthentication(
            scope = scope,
            resultProducer = resultProducer()
        )
    }

    /**
     * Enabled from the start, so while it is active every back press goes to the view model
     * instead of the default back behavior.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackTapped()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner makes the callback active only while the
        // fragment is started, and it is removed when the fragment is destroyed.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this, backCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOnboardingAuthenticationBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Below Android 11 the content is centered horizontally only
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            binding.mainLinearLayout.updateLayoutParams<FrameLayout.LayoutParams> {
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }

        bindImageByteArray(binding.avatarPreviewImageView, viewModel.avatarPreview)
        // A new formatting watcher is built whenever the country code emits, so the number is
        // formatted for the country currently selected.
        bindTextWatcher(
            editText = binding.phoneNumberEditText,
            textWatcher = viewModel.countryCode.map { countryCode ->
                PhoneNumberFormattingTextWatcher(countryCode.code)
            }
        )

        binding.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}
            // Reports the full text on every change, including rewrites made by the formatting
            // watcher, so the view model always holds the field's current contents.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onPhoneNumberChanged(text.toString())
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Lets Enter act as a tap on the first child of the main button container that is both
        // enabled and visible.
        binding.phoneNumberEditText.setOnKeyListener { _, keyCode, event ->
            val primaryButton = binding.mainAuthButtonContainer.children.find {
                it.isEnabled && it.isVisible
            }
            // Only key-down is handled, so one Enter press triggers a single click rather than one
            // on down and one on up. Any other key, or no eligible button, returns false so normal
            // input continues.
            if (event.action == KeyEvent.ACTION_DOWN &&
                keyCode == KeyEvent.KEYCODE_ENTER && primaryButton != null
            ) {
                primaryButton.callOnClick()
                true
            } else {
                false
            }
        }

        bindText(
            textView = binding.countryCodeButton,
            source = combine(
                viewModel.countryCode,
                viewModel.countryDialCode
            ) { countryCode, countryDialCode ->
                getString(
                    R.string.onboarding_country_flag_x_dial_code_y,
                    countryCode.toEmojiFlag(),
                    countryDialCode
                )
            }
        )
        binding.countryCodeButton.setOnClickListener {
            viewModel.onCountryCodeTapped()
        }

        // Pairs each login type with its button and name resource. This one table feeds the button
        // labels, the shared enabled and loading bindings, and the two lookup maps below.
        val authTypeNamesData = listOf(
            Triple(
                LoginMethodType.GOOGLE,
                binding.googleButton,
                R.string.onboarding_auth_method_google
            ),
            Triple(
                LoginMethodType.FACEBOOK,
                binding.facebookButton,
                R.string.onboarding_auth_method_facebook
            ),
            Triple(
                LoginMethodType.TIKTOK,
                binding.tiktokButton,
                R.string.onboarding_auth_method_tiktok
            ),
            Triple(
                LoginMethodType.SNAPCHAT,
                binding.snapchatButton,
                R.string.onboarding_auth_method_snapchat
            )
        )
        // Every button gets the same HTML "continue with" template filled with its own method
        // name, and all four follow the same enabled and loading flows.
        authTypeNamesData.forEach { (_, button, nameId) ->
            val authMethodName = getString(nameId)
            button.text = HtmlCompat.fromHtml(
                getString(
                    R.string.onboarding_authentication_continue_with_x_html,
                    authMethodName
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            bindEnabled(button, viewModel.isContinueButtonEnabled)
            bindLoading(button, viewModel.isContinueButtonLoading)
        }
        binding.facebookButton.setOnClickListener {
            viewModel.onContinueWithFacebookTapped()
        }
        binding.tiktokButton.setOnClickListener {
            viewModel.onContinueWithTiktokTapped()
        }
        binding.googleButton.setOnClickListener {
            viewModel.onContinueWithGoogleTapped()
        }
        binding.snapchatButton.setOnClickListener {
            viewModel.onContinueWithSnapchatTapped()
        }

        // Keys each button by its login type for the container's visibility binding, which is
        // driven by continueButtonAuthType.
        var keyedAuthButtons = authTypeNamesData.associate { (type, button, _) ->
            type to button
        }
        binding.mainAuthButtonContainer.bindSingleChildVisibility(
            keyedAuthButtons,
            viewModel.continueButtonAuthType
        )

        var keyedAuthNameIds = authTypeNamesData.associate { (type, _, nameId) ->
            type to nameId
        }
        // Needed so links inside the HTML text respond to touches.
        binding.alternateAuthTypeTextView.movementMethod = LinkMovementMethod.getInstance()
        // The !! lookup requires alternativeAuthType to emit one of the four types in the table.
        // Any other value throws while the text is being built.
        bindText(
            textView = binding.alternateAuthTypeTextView,
            source = viewModel.alternativeAuthType.map { authType ->
                HtmlCompat.fromHtml(
                    getString(
                        R.string.onboarding_authentication_sign_up_with_x_instead_html,
                        getString(keyedAuthNameIds[authType]!!)
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        )
        binding.alternateAuthTypeTextView.setOnClickListener {
            viewModel.onAlternativeAuthTypeTapped()
        }

        // Each pair links a displayed phrase in the terms text to the view-model handler that runs
        // when it is tapped.
        bindLinks(
            binding.termsAndConditionsTextView,
            getString(R.string.onboarding_tos) to viewModel::onTermsOfServiceTapped,
            getString(R.string.onboarding_privacy_policy) to viewModel::onPrivacyPolicyTapped
        )
    }

    /**
     * Runs on every return to the foreground, not only the first display, so the keyboard reopens
     * and the screen view is reported again each time.
     */
    override fun onResume() {
        super.onResume()
        showKeyboard(binding.phoneNumberEditText)
        viewModel.onScreenViewed()
    }
}
