/*
 * Logs a forward navigation to "ShareSheetPhotoboothPhoto", then hands the image, text and
 * deeplink, nulls included, to the wrapped navigator unchanged.
 */
package live.bunch.viewmodel.photobooth

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.Image
import live.bunch.model.URL

class ShareSheetPhotoboothPhotoViewModelWithMetricsNavigator(
    private val original: ShareSheetPhotoboothPhotoViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ShareSheetPhotoboothPhotoViewModel.Navigator {
    override fun navigateToShareSheetPhotoboothPhoto(image: Image, text: String?, deeplink: URL?) {
        forwardNavigationTracker.navigatingTo("ShareSheetPhotoboothPhoto")
        original.navigateToShareSheetPhotoboothPhoto(image, text, deeplink)
    }
}
