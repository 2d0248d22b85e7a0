/*
 * Wraps a share-sheet navigator so that each navigation is first reported to the forward
 * navigation tracker and then passed on unchanged to the wrapped navigator.
 */
package live.bunch.viewmodel.profile

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.Image
import live.bunch.model.URL
import live.bunch.repository.metrics.DeepLinkTextVariant

class ShareSheetBunchieProfileViewModelWithMetricsNavigator(
    private val original: ShareSheetBunchieProfileViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ShareSheetBunchieProfileViewModel.Navigator {
    override fun navigateToShareSheetBunchieProfile(
        image: Image,
        username: String,
        deeplink: URL,
        deepLinkTextVariant: DeepLinkTextVariant?
    ) {
        // This is recorded before delegating; the destination name matches the screen segment that
        // the metrics wrapper adds to its path.
        forwardNavigationTracker.navigatingTo("ShareSheetBunchieProfile")
        original.navigateToShareSheetBunchieProfile(image, username, deeplink, deepLinkTextVariant)
    }
}
