/*
 * Text MIME types whose value is used as the share intent's type.
 */
package live.bunch.overlay.platform

enum class MimeTypeText(val value: String) {
    PLAIN("text/plain"),
    RTF("text/rtf"),
    HTML("text/html"),
    JSON("text/json")
}
