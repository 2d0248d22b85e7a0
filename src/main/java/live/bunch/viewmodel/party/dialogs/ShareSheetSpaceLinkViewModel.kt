/*
 * A contract whose navigator opens a share sheet for a space deep link.
 */
package live.bunch.viewmodel.party.dialogs

import live.bunch.model.URL

interface ShareSheetSpaceLinkViewModel {

    interface Navigator {
        fun navigateToShareSheetSpaceLink(deepLink: URL)
    }
}
