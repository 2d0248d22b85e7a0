/*
 * Declares a way to share text, with an optional title that defaults to null and a MimeTypeText
 * type.
 */
package live.bunch.overlay.platform

interface ShareHelper {
    fun shareText(title: String? = null, text: String, mimeType: MimeTypeText)
}
