/*
 * Declares the onboarding start screen's contract: Flow values for loading state, legal link URLs
 * and which sign-in options to show, plus handlers the screen calls when viewed, when ready for
 * Unity and on each tap.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow

import live.bunch.managers.deep_links.FinalDestination
import live.bunch.viewmodel.onboarding.OnboardingType

interface OnboardingStartViewModel {
    val isLoading: Flow<Boolean>
    val privacyPolicyUrl: Flow<String>
    val termsOfServiceUrl: Flow<String>

    val isContinueMigrationVisible: Flow<Boolean>
    val isGoogleVisible: Flow<Boolean>
    val isAppleVisible: Flow<Boolean>

    val isPhoneNumberVisible: Flow<Boolean>
    val isMoreOptionsVisible: Flow<Boolean>
    val isFacebookVisible: Flow<Boolean>
    val isTiktokVisible: Flow<Boolean>
    val isSnapchatVisible: Flow<Boolean>

    fun onReadyForUnity()
    fun onContinueWithGoogleTapped()
    fun onContinueWithPhoneNumberTapped()
    fun onContinueMigrationTapped()
    fun onScreenViewed()
    fun onMoreOptionsTapped()
    fun onContinueWithFacebookTapped()
    fun onContinueWithTiktokTapped()
    fun onContinueWithSnapchatTapped()
    fun onPrivacyPolicyLinkTapped()
    fun onTermsOfServiceLinkTapped()

    /**
     * Nested contract for opening this screen; finalDestination may be null, while onboardingType
     * is always required.
     */
    interface Navigator {
        fun navigateToOnboardingStart(finalDestination: FinalDestination?, onboardingType: OnboardingType)
    }
}
