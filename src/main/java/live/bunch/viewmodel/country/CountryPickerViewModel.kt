/*
 * Declares how to open the country picker, with an optional preselected code, and suspend until it
 * returns a country result.
 */
package live.bunch.viewmodel.country

import live.bunch.model.Country
import live.bunch.model.CountryCode
import live.bunch.viewmodel.navigation.NavigationResult

interface CountryPickerViewModel {

    interface Navigator {
        suspend fun navigateToCountryPicker(preselectedCountryCode: CountryCode?): NavigationResult<Country>
    }
}
