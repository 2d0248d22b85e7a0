/*
 * Decorates a country picker navigator so that each navigation is recorded as a forward move to
 * "CountryPicker", then delegated unchanged, and the wrapped navigator's result is returned as it
 * is.
 */
package live.bunch.viewmodel.country

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.Country
import live.bunch.model.CountryCode
import live.bunch.viewmodel.navigation.NavigationResult

class CountryPickerViewModelWithMetricsNavigator(
    private val original: CountryPickerViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : CountryPickerViewModel.Navigator {

    override suspend fun navigateToCountryPicker(preselectedCountryCode: CountryCode?): NavigationResult<Country> {
        // Recorded before delegating, so it is counted whatever result the picker later returns.
        forwardNavigationTracker.navigatingTo("CountryPicker")
        return original.navigateToCountryPicker(
            preselectedCountryCode = preselectedCountryCode
        )
    }
}
