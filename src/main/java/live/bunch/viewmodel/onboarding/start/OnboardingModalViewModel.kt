/*
 * Defines the login modal's contract: flows of legal link URLs and per-method visibility, a tap
 * handler for each login method and legal link, and a Navigator that opens the modal.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow

import live.bunch.model.LoginMethodType
import live.bunch.viewmodel.navigation.NavigationResult

interface OnboardingModalViewModel {

    val privacyPolicyUrl: Flow<String>
    val termsOfServiceUrl: Flow<String>
    val isFacebookVisible: Flow<Boolean>
    val isGoogleVisible: Flow<Boolean>
    val isPhoneNumberVisible: Flow<Boolean>
    val isTiktokVisible: Flow<Boolean>

    fun onContinueWithFacebookTapped()
    fun onContinueWithGoogleTapped()
    fun onContinueWithPhoneTapped()
    fun onContinueWithTiktokTapped()
    fun onPrivacyPolicyLinkTapped()
    fun onTermsOfServiceLinkTapped()

    interface Navigator {
        // Suspends and returns a NavigationResult typed to LoginMethodType, the type the modal's
        // continue handlers produce.
        suspend fun navigateToOnboardingModal(loginMethods: List<LoginMethodType>): NavigationResult<LoginMethodType>
    }
}
