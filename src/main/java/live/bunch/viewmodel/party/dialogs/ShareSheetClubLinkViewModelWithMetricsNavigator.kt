/*
 * Reports each navigation to the club link share sheet to the forward navigation tracker, then
 * delegates to the wrapped navigator with the same deep link.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.URL

class ShareSheetClubLinkViewModelWithMetricsNavigator(
    private val original: ShareSheetClubLinkViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker,
) : ShareSheetClubLinkViewModel.Navigator {

    override fun navigateToShareSheetClubLink(deepLink: URL) {
        forwardNavigationTracker.navigatingTo("ShareSheetClubLink")

        original.navigateToShareSheetClubLink(deepLink = deepLink)
    }
}
