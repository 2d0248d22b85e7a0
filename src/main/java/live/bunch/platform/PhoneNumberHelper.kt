/*
 * Contract for validating phone numbers and detecting non-personal service numbers.
 */
package live.bunch.platform

import live.bunch.model.PhoneNumber

interface PhoneNumberHelper {
    fun isPhoneNumberValid(numberWithCountryCode: PhoneNumber): Boolean

    fun isServiceNumber(number: PhoneNumber): Boolean
}
