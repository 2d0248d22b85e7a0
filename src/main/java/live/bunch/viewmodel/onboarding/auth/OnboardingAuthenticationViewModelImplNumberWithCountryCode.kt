/*
 * Only the country's dial code is used; parsing the raw input is left to
 * PhoneNumber.fromUserInput.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.model.Country
import live.bunch.model.PhoneNumber

/**
 * @return a new [PhoneNumber] based on country dial code
 */
private fun numberWithCountryCode(country: Country, number: String): PhoneNumber {
    return PhoneNumber.fromUserInput(country.dialCode, number)
}
