/*
 * Navigator contract for opening the profile deep-link share sheet with a link and a username.
 */
package live.bunch.viewmodel.profile

import live.bunch.model.URL

public interface ShareSheetProfileDeepLinkViewModel {
    public interface Navigator {
        public fun navigateToShareSheetProfileDeepLink(deepLink: URL, myUsername: String)
    }
}
