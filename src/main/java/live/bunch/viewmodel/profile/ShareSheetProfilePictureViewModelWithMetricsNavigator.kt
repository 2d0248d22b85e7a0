/*
 * Wraps another ShareSheetProfilePictureViewModel.Navigator so each navigation first tells the
 * tracker it is going to "ShareSheetProfilePicture" and then delegates with the same reference.
 */
package live.bunch.viewmodel.profile

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.URI

class ShareSheetProfilePictureViewModelWithMetricsNavigator(
  private val original: ShareSheetProfilePictureViewModel.Navigator,
  private val forwardNavigationTracker: ForwardNavigationTracker,
) : ShareSheetProfilePictureViewModel.Navigator {
  override fun navigateToShareSheetProfilePicture(reference: URI) {
    forwardNavigationTracker.navigatingTo("ShareSheetProfilePicture")
    return original.navigateToShareSheetProfilePicture(reference)
  }
}
