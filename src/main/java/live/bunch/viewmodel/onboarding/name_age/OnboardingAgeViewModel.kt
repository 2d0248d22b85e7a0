/*
 * Contract for an onboarding age step: the view sends raw age text and taps, and observes whether
 * it can continue.
 */
package live.bunch.viewmodel.onboarding.name_age

import kotlinx.coroutines.flow.Flow

interface OnboardingAgeViewModel {
    val maximumAgeCharacterCount: Int
    val isContinueEnabled: Flow<Boolean>

    fun onAgeChanged(value: String?)
    fun onContinueTapped()
    fun onBackTapped()

    fun interface Navigator {
        fun navigateToOnboardingAge()
    }
}
