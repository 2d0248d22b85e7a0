/*
 * Contract for the onboarding auth modal: the sign-in options and legal links it exposes as flows,
 * the taps it handles, and a Navigator that opens it.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import live.bunch.model.LoginMethodType
import live.bunch.viewmodel.navigation.NavigationResult

interface OnboardingAuthModalViewModel {

    enum class Source {
        SIGN_IN_BUTTON,
        ONBOARDING_REGISTER
    }

    enum class AuthType {
        SIGN_IN,
        SIGN_UP,
    }

    /**
     * Opening the modal suspends until a NavigationResult typed by LoginMethodType comes back;
     * source sets sign-in or sign-up mode and loginMethods lists the providers on offer.
     */
    interface Navigator {
        suspend fun navigateToOnboardingAuthModal(
            source: Source,
            loginMethods: List<LoginMethodType>
        ): NavigationResult<LoginMethodType>
    }

    /**
     * All state is exposed as Flow so the screen collects it rather than reading fixed values.
     */
    val authType: Flow<AuthType>
    val isGoogleVisible: Flow<Boolean>
    val isFacebookVisible: Flow<Boolean>
    val isPhoneNumberVisible: Flow<Boolean>
    val isTiktokVisible: Flow<Boolean>
    val isAppleVisible: Flow<Boolean>
    val isSnapchatVisible: Flow<Boolean>
    val termsOfServiceUrl: Flow<String>
    val privacyPolicyUrl: Flow<String>

    fun onContinueWithTiktokTapped()
    fun onContinueWithGoogleTapped()
    fun onContinueWithFacebookTapped()
    fun onContinueWithPhoneTapped()
    fun onContinueWithSnapchatTapped()
    fun onTermsOfServiceLinkTapped()
    fun onPrivacyPolicyLinkTapped()
}
