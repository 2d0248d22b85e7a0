/*
 * Wraps a weather navigator so that navigation to the change-weather screen is recorded by the
 * tracker before the wrapped navigator runs.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.metrics.ForwardNavigationTracker

class ChangeWeatherViewModelWithMetricsNavigator(
	private val original: ChangeWeatherViewModel.Navigator,
	private val forwardNavigationTracker: ForwardNavigationTracker
) : ChangeWeatherViewModel.Navigator {

	override fun navigateToChangeWeather() {
		forwardNavigationTracker.navigatingTo("ChangeWeather")
		original.navigateToChangeWeather()
	}
}
