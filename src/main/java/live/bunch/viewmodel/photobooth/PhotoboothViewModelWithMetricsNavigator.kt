/*
 * Logs a forward navigation to "Photobooth", then suspends on the wrapped navigator and returns
 * its result as is.
 */
package live.bunch.viewmodel.photobooth

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.navigation.NavigationResult

class PhotoboothViewModelWithMetricsNavigator(
    private val original: PhotoboothViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : PhotoboothViewModel.Navigator {
    override suspend fun navigateToPhotobooth(): NavigationResult<Unit> {
        forwardNavigationTracker.navigatingTo("Photobooth")
        return original.navigateToPhotobooth()
    }
}
