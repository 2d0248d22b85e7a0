/*
 * Reports each navigation to the space link share sheet to the forward navigation tracker, then
 * delegates to the wrapped navigator with the same deep link.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.URL

class ShareSheetSpaceLinkViewModelWithMetricsNavigator(
    private val original: ShareSheetSpaceLinkViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ShareSheetSpaceLinkViewModel.Navigator {

    override fun navigateToShareSheetSpaceLink(deepLink: URL) {
        forwardNavigationTracker.navigatingTo("ShareSheetSpaceLink")

        original.navigateToShareSheetSpaceLink(deepLink = deepLink)
    }
}
