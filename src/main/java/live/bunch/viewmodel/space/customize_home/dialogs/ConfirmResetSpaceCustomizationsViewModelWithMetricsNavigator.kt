/*
 * Wraps a navigator so that each forward navigation to the reset-confirmation dialog is first
 * reported to a ForwardNavigationTracker. It then delegates and returns the wrapped navigator's
 * result unchanged.
 */
package live.bunch.viewmodel.space.customize_home.dialogs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

internal class ConfirmResetSpaceCustomizationsViewModelWithMetricsNavigator(
    private val original: ConfirmResetSpaceCustomizationsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : ConfirmResetSpaceCustomizationsViewModel.Navigator {

    override suspend fun navigateToConfirmResetSpaceCustomizations(): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo("ConfirmResetSpaceCustomizations")
        return original.navigateToConfirmResetSpaceCustomizations()
    }
}
