/*
 * Shows a bottom sheet that lists the login options supplied by the view model, one button per
 * option, above a terms text whose two links call back into the same view model. onCreateView
 * inflates the sheet, then onViewCreated fills the options container and binds the links, so the
 * binding must already be set when onViewCreated runs. loginMethodButton turns each
 * LoginMethodType into its own layout, tap handler and label, keeping all three lookups keyed on
 * the same five types.
 */
package live.bunch.app.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.text.HtmlCompat
import live.bunch.app.bindings.bindChildren
import live.bunch.app.bindings.bindLinks
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.model.LoginMethodType
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.BottomSheetLoginMethodsBinding
import live.bunch.unicorn.databinding.ViewLoginMethodFacebookBinding
import live.bunch.unicorn.databinding.ViewLoginMethodGoogleBinding
import live.bunch.unicorn.databinding.ViewLoginMethodPhoneNumberBinding
import live.bunch.unicorn.databinding.ViewLoginMethodSnapchatBinding
import live.bunch.unicorn.databinding.ViewLoginMethodTiktokBinding
import live.bunch.viewmodel.onboarding.login_methods.LoginMethodsViewModel

class LoginMethodsFragment : StandardBottomSheetFragment() {

    /**
     * Assigned in onCreateView; onViewCreated reads it, so that order of calls is required.
     */
    private var binding: BottomSheetLoginMethodsBinding by viewLifecycle()

    /**
     * Created lazily on first access, which here is the first read in onViewCreated, passing scope
     * and resultProducer() to the factory at that moment.
     */
    override val viewModel: LoginMethodsViewModel by lazy {
        core().viewModels.loginMethods(scope, resultProducer())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetLoginMethodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()
        // Each entry in loginMethodTypes yields one child view, built by loginMethodButton.
        binding.optionsContainer.bindChildren(viewModel.loginMethodTypes) {
            loginMethodButton(it)
        }
        // Each pair maps a string resource to the view model handler that runs when that piece of
        // text is tapped.
        binding.termsAndConditionsTextView.bindLinks(
            getString(R.string.onboarding_tos) to viewModel::onTermsOfServiceLinkTapped,
            getString(R.string.onboarding_privacy_policy) to viewModel::onPrivacyPolicyLinkTapped,
        )
    }

    /**
     * Only the five listed types are handled; any other makes each when throw
     * IllegalArgumentException. Each layout's root must be a Button, or the cast throws
     * ClassCastException.
     */
    private fun loginMethodButton(
        method: LoginMethodType,
    ): View = (when (method) {
        LoginMethodType.SNAPCHAT -> ViewLoginMethodSnapchatBinding.inflate(LayoutInflater.from(requireContext()))
        LoginMethodType.FACEBOOK -> ViewLoginMethodFacebookBinding.inflate(LayoutInflater.from(requireContext()))
        LoginMethodType.PHONE -> ViewLoginMethodPhoneNumberBinding.inflate(LayoutInflater.from(requireContext()))
        LoginMethodType.TIKTOK -> ViewLoginMethodTiktokBinding.inflate(LayoutInflater.from(requireContext()))
        LoginMethodType.GOOGLE -> ViewLoginMethodGoogleBinding.inflate(LayoutInflater.from(requireContext()))
        else -> throw IllegalArgumentException()
    }.root as Button).also {
        val onClick = when (method) {
            LoginMethodType.SNAPCHAT -> viewModel::onSnapchatTapped
            LoginMethodType.FACEBOOK -> viewModel::onFacebookTapped
            LoginMethodType.PHONE -> viewModel::onPhoneTapped
            LoginMethodType.TIKTOK -> viewModel::onTikTokTapped
            LoginMethodType.GOOGLE -> viewModel::onGoogleTapped
            else -> throw IllegalArgumentException()
        }
        // The label fills the template's argument, e.g. GOOGLE gives onboarding_auth_method_google
        // inside onboarding_authentication_continue_with_x_html.
        val authMethod = when (method) {
            LoginMethodType.SNAPCHAT -> getString(R.string.onboarding_auth_method_snapchat)
            LoginMethodType.FACEBOOK -> getString(R.string.onboarding_auth_method_facebook)
            LoginMethodType.PHONE -> getString(R.string.onboarding_auth_method_phone_number)
            LoginMethodType.TIKTOK -> getString(R.string.onboarding_auth_method_tiktok)
            LoginMethodType.GOOGLE -> getString(R.string.onboarding_auth_method_google)
            else -> throw IllegalArgumentException()
        }
        // The formatted template is parsed as HTML in legacy mode, so markup in the string
        // resource styles the button text.
        it.text = HtmlCompat.fromHtml(
            getString(R.string.onboarding_authentication_continue_with_x_html, authMethod),
            HtmlCompat.FROM_HTML_MODE_LEGACY,
        )
        // The handler chosen above runs on every tap and takes no arguments.
        it.setOnClickListener { onClick() }
    }
}
