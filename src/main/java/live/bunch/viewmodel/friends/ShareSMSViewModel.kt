/*
 * Declares two SMS navigation callbacks: one shares a URL, and one invites a single contact with
 * the user's profile URL.
 */
package live.bunch.viewmodel.friends

import live.bunch.model.Contact
import live.bunch.model.URL

interface ShareSMSViewModel {
    interface Navigator {
        fun navigateToSMS(url: URL, myUsername: String)
        fun navigateToInviteContact(contact: Contact, myProfileUrl: URL, myUsername: String)
    }

}
