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

    /**
     * Each flow is typed Flow<*>, so collectors get no element type from this contract and must
     * cast what they receive.
     */
    val isLoading: Flow<*>
    val privacyPolicyUrl: Flow<*>
    val termsOfServiceUrl: Flow<*>

    val isTiktokVisible: Flow<*>
    val isSnapchatVisible: Flow<*>
    val isFacebookVisible: Flow<*>
    val isGoogleVisible: Flow<*>
    val isAppleVisible: Flow<*>

    interface Navigator {
        fun navigateToOnboardingAvatarCompleted()
    }
}
