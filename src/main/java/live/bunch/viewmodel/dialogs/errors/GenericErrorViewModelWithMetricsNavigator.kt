/*
 * Generic error navigator decorator. Both the suspending and the non-suspending entry points first
 * record "GenericError" with the forward navigation tracker and then delegate. The suspending one
 * returns the wrapped navigator's result unchanged.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class GenericErrorViewModelWithMetricsNavigator(
    private val original: GenericErrorViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : GenericErrorViewModel.Navigator {

    override suspend fun navigateToGenericErrorSuspending(debugInfo: String?): NavigationResult<Unit> {
        forwardNavigationTracker.navigatingTo("GenericError")
        return original.navigateToGenericErrorSuspending(debugInfo)
    }

    override fun navigateToGenericError(debugInfo: String?) {
        forwardNavigationTracker.navigatingTo("GenericError")
        original.navigateToGenericError(debugInfo)
    }
}
