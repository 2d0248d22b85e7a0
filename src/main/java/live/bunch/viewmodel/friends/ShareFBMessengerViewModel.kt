/*
 * Declares a navigation callback that takes a URL and the user's username.
 */
package live.bunch.viewmodel.friends

import live.bunch.model.URL

interface ShareFBMessengerViewModel {
    interface Navigator {
        fun navigateToFBMessenger(url: URL, myUsername: String)
    }

}
