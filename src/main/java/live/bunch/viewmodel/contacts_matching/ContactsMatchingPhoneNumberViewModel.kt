/*
 * Describes a phone-number entry screen as state flows (Next enabled, loading, country and dial
 * code) and input handlers; Navigator opens it and suspends for its String result.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import live.bunch.model.CountryCode
import live.bunch.viewmodel.navigation.NavigationResult

interface ContactsMatchingPhoneNumberViewModel {

    interface Navigator {
        suspend fun navigateToContactsMatchingPhoneNumber(): NavigationResult<String>
    }

    val isNextEnabled: Flow<Boolean>
    val isLoading: Flow<Boolean>
    val countryCode: Flow<CountryCode>
    val countryDialCode: Flow<String>

    fun onCountryCodeButtonTapped()

    fun onPhoneNumberChanged(phoneNumber: String)

    fun onNextTapped()

    fun onCancelTapped()
}
