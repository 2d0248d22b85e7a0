/*
 * Contract for the onboarding start screen: legal URL flows, migration and loading state, three
 * user or engine events, and a Navigator.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow

import live.bunch.managers.deep_links.FinalDestination
import live.bunch.viewmodel.onboarding.OnboardingType

interface OnboardingStartShufflerViewModel {

    val privacyPolicyUrl: Flow<String>
    val termsOfServiceUrl: Flow<String>

    val isContinueMigrationVisible: Flow<Boolean>
    val isLoading: Flow<Boolean>

    fun onReadyForUnity()
    fun onSignInTapped()
    fun onShuffleAvatarsTapped()

    interface Navigator {
        // Unlike the modal's suspending Navigator, this call returns nothing, and finalDestination
        // may be null.
        fun navigateToOnboardingStartShuffler(finalDestination: FinalDestination?, onboardingType: OnboardingType)
    }
}
