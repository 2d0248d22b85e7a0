/*
 * Wraps a confirm-discard navigator so that each opening of the dialog is first reported to the
 * forward navigation tracker as "ConfirmDiscardCustomizations". The wrapped navigator's Boolean
 * result is then returned unchanged.
 */
package live.bunch.viewmodel.space.change_home.dialogs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

internal class ConfirmDiscardCustomizationsViewModelWithMetricsNavigator(
    private val original: ConfirmDiscardCustomizationsViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ConfirmDiscardCustomizationsViewModel.Navigator {

    override suspend fun navigateToConfirmDiscardCustomizations(): NavigationResult<Boolean> {
        forwardNavigationTracker.navigatingTo(screenName = "ConfirmDiscardCustomizations")
        return original.navigateToConfirmDiscardCustomizations()
    }
}
