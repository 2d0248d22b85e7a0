/*
 * Wraps a ProfileModuleViewModel.Navigator so navigateToProfile reports "ProfileModule" to the
 * forward-navigation tracker before delegating to the wrapped navigator.
 */
package live.bunch.viewmodel.party

import live.bunch.metrics.ForwardNavigationTracker

class ProfileModuleViewModelWithMetricsNavigator(
	private val original: ProfileModuleViewModel.Navigator,
	private val forwardNavigationTracker: ForwardNavigationTracker
) : ProfileModuleViewModel.Navigator {
	override fun navigateToProfile() {
		forwardNavigationTracker.navigatingTo("ProfileModule")
		original.navigateToProfile()
	}
}
