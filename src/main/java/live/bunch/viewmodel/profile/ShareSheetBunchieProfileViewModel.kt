/*
 * Declares the navigation contract for opening the profile share sheet, with an optional deep-link
 * text variant.
 */
package live.bunch.viewmodel.profile

import live.bunch.model.Image
import live.bunch.model.URL
import live.bunch.repository.metrics.DeepLinkTextVariant

interface ShareSheetBunchieProfileViewModel {
    interface Navigator {
        fun navigateToShareSheetBunchieProfile(image: Image, username: String, deeplink: URL, deepLinkTextVariant: DeepLinkTextVariant?)
    }
}
