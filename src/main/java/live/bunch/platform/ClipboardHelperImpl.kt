/*
 * Puts text on the system clipboard through the ClipboardManager service.
 */
package live.bunch.platform

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class ClipboardHelperImpl(private val context: Context) : ClipboardHelper {
    /**
     * Replaces the primary clip with the text, unlabelled.
     */
    override fun copyStringToClipboard(item: String) {
        // Looked up on each call rather than held as a field.
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("", item))
    }
}
