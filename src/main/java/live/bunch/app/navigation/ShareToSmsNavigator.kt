/*
 * Builds SMS intents that prefill a localized profile invitation line followed by a URL path, and
 * launches them from the activity given by the activity provider. One method leaves the recipient
 * empty and the other addresses a contact's first phone number. Both log a warning and return when
 * no app can handle the intent.
 */
package live.bunch.app.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import live.bunch.core.ActivityProvider
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.Contact
import live.bunch.model.URL
import live.bunch.viewmodel.friends.ShareSMSViewModel

class ShareToSmsNavigator(private val context: Context, activityProvider: ActivityProvider) : ShareProfileToThirdPartyNavigator(activityProvider), ShareSMSViewModel.Navigator {

    override fun navigateToSMS(url: URL, myUsername: String) {
        val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:"))
        // The body is the formatted description, a newline, then only the path of the URL, passed
        // in the sms_body extra that messaging apps read as prefilled text.
        sendIntent.putExtra("sms_body", context.getString(R.string.profile_deeplink_description, myUsername) + "\n" + url.path)

        try {
            activityProvider.requireActivity().startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            Log.w("ShareToSmsNavigator", "SMS App not available")
        }
    }

    override fun navigateToInviteContact(contact: Contact, myProfileUrl: URL, myUsername: String) {
        // Requires at least one phone number, because first() throws on an empty list before any
        // intent is sent.
        val sendIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + contact.phoneNumbers.first().rawValue))
        sendIntent.putExtra("sms_body", context.getString(R.string.profile_deeplink_description, myUsername) + "\n" + myProfileUrl.path)

        try {
            activityProvider.requireActivity().startActivity(sendIntent)
        } catch (e: ActivityNotFoundException) {
            Log.w("ShareToSmsNavigator", "SMS App not available")
        }
    }
}
