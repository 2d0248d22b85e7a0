/*
 * Sets the contract between the name-and-age onboarding screen and its logic: the screen reads the
 * input, error, loading and continue-state flows, and it reports each edit and the submit tap back
 * through the three callbacks.
 */
package live.bunch.viewmodel.onboarding.name_age

import kotlinx.coroutines.flow.Flow

import live.bunch.managers.deep_links.FinalDestination
import live.bunch.model.PrefilledProfile
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.viewmodel.onboarding.OnboardingType

interface OnboardingNameAgeViewModel {

    fun isLoading(): Flow<Boolean>
    val maximumNameLength: Int
    val maximumAgeLength: Int
    /**
     * Null means the field has no error to show.
     */
    val nameFieldError: Flow<NameError?>
    val ageFieldError: Flow<AgeError?>
    val name: Flow<String>
    val continueEnabled: Flow<Boolean>

    fun onNameAndAgeSubmitTapped()
    fun onNameChanged(name: String)
    fun onAgeChanged(age: String)

    /**
     * Opens this step and carries the final destination, onboarding type, prefilled profile and
     * third-party token forward into it.
     */
    interface Navigator {
        fun navigateToOnboardingNameAge(
            finalDestination: FinalDestination?,
            onboardingType: OnboardingType,
            prefilledProfile: PrefilledProfile?,
            thirdPartyAuthToken: ThirdPartyAuthToken?
        )
    }

    enum class NameError {
        EMPTY,
        FAILED_MODERATION
    }

    enum class AgeError {
        EMPTY
    }

}
