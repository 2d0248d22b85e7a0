/*
 * Declares the contract for the onboarding authentication screen: state is exposed as flows for
 * the screen to observe, and user actions come back through the callback methods.
 */
package live.bunch.viewmodel.onboarding.auth

import kotlinx.coroutines.flow.Flow

interface OnboardingAuthenticationViewModel {
    interface Navigator {
        fun navigateToOnboardingAuthentication()
    }

    /**
     * Every flow is star-projected, so code typed against this interface reads elements only as
     * Any? and must cast to use them.
     */
    val avatarPreview: Flow<*>
    val alternativeAuthType: Flow<*>
    val continueButtonAuthType: Flow<*>
    val countryCode: Flow<*>
    val countryDialCode: Flow<*>
    val phoneNumber: Flow<*>
    val isContinueButtonEnabled: Flow<*>
    val isContinueButtonLoading: Flow<*>
    val privacyPolicyUrl: Flow<*>
    val termsOfServiceUrl: Flow<*>

    fun onAlternativeAuthTypeTapped()
    fun onBackTapped()
    fun onContinueWithFacebookTapped()
    fun onContinueWithGoogleTapped()
    fun onContinueWithSnapchatTapped()
    fun onContinueWithTiktokTapped()
    fun onCountryCodeTapped()
    fun onPhoneNumberChanged(phoneNumber: String)
    fun onPrivacyPolicyTapped()
    fun onScreenViewed()
    fun onTermsOfServiceTapped()
}
