/*
 * Declares the contract through which an onboarding screen reports taps on sign-in, back and
 * legal-link controls and Unity readiness, and observes loading state, legal URLs and which
 * sign-in buttons to show.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow

interface OnboardingAvatarCompletedViewModel {

    fun onContinueWithTiktokTapped()
    fun onContinueWithSnapchatTapped()
    fun onContinueWithFacebookTapped()
    fun onContinueWithGoogleTapped()
    fun onBackTapped()

    fun onPrivacyPolicyLinkTapped()
    fun onTermsOfServiceLinkTapped()

    fun onReadyForUnity()

    val isLoading: Flow<Boolean>
    val privacyPolicyUrl: Flow<String>
    val termsOfServiceUrl: Flow<String>

    val isTiktokVisible: Flow<Boolean>
    val isSnapchatVisible: Flow<Boolean>
    val isFacebookVisible: Flow<Boolean>
    val isGoogleVisible: Flow<Boolean>
    val isAppleVisible: Flow<Boolean>

    interface Navigator {
        fun navigateToOnboardingAvatarCompleted()
    }
}
