/*
 * Declares a navigation callback that takes a URL and the user's username.
 */
package live.bunch.viewmodel.friends

import live.bunch.model.URL

interface ShareWhatsappViewModel {
    interface Navigator {
        fun navigateToWhatsapp(url: URL, myUsername: String)
    }

}
