/*
 * Wraps a ProfileModuleV2ViewModel.Navigator so navigateToProfileV2 reports "ProfileModuleV2" to
 * the tracker before suspending in the wrapped navigator, then returns its result unchanged.
 */
package live.bunch.viewmodel.party

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class ProfileModuleV2ViewModelWithMetricsNavigator(
	private val original: ProfileModuleV2ViewModel.Navigator,
	private val forwardNavigationTracker: ForwardNavigationTracker
) : ProfileModuleV2ViewModel.Navigator {
	override suspend fun navigateToProfileV2(): NavigationResult<ProfileModuleV2ViewModel.Choice> {
		forwardNavigationTracker.navigatingTo("ProfileModuleV2")
		return original.navigateToProfileV2()
	}
}
