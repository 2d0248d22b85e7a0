/*
 * Declares the contract for a phone-number onboarding screen. Its state is exposed as flows for
 * the UI to collect, and user actions come in through the on… callbacks.
 */
package live.bunch.viewmodel.onboarding.phone

import kotlinx.coroutines.flow.Flow
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.model.CountryCode
import live.bunch.viewmodel.onboarding.OnboardingType

interface OnboardingPhoneNumberViewModel {
  val continueEnabled: Flow<Boolean>
  val countryCode: Flow<CountryCode>
  val countryDialCode: Flow<String>
  val isLoading: Flow<Boolean>
  fun onCountryCodeButtonTapped()
  fun onPhoneNumberChanged(phoneNumber: String)
  fun onContinueTapped()

  /**
   * Separate interface that opens this screen, given an optional final destination and the
   * onboarding type.
   */
  interface Navigator {
    fun navigateToOnboardingPhoneNumber(
      finalDestination: FinalDestination?,
      onboardingType: OnboardingType,
    )
  }
}
