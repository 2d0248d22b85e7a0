/*
 * Opens the system share chooser to send text of the given MIME type, with an optional title.
 */
package live.bunch.overlay.platform

import android.content.Context
import android.content.Intent

internal class AndroidShareHelper(private val context: Context) : ShareHelper {
    override fun shareText(title: String?, text: String, mimeType: MimeTypeText) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = mimeType.value;
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)

        if(title != null){
            sendIntent.putExtra(Intent.EXTRA_TITLE, title)
        }
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // A null chooser title leaves the system default heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        // NEW_TASK is needed because the context may not be an Activity, and starting an activity
        // from a non-Activity context requires it.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(shareIntent)
    }
}
