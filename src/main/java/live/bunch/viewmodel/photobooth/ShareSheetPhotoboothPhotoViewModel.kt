/*
 * Declares a navigator that opens a share sheet for an image with optional text and deeplink.
 */
package live.bunch.viewmodel.photobooth

import live.bunch.model.Image
import live.bunch.model.URL

interface ShareSheetPhotoboothPhotoViewModel {
    interface Navigator {
        fun navigateToShareSheetPhotoboothPhoto(image: Image, text: String?, deeplink: URL?)
    }
}
