/*
 * Defines one operation that copies a given string to the clipboard.
 */
package live.bunch.platform

interface ClipboardHelper {
    fun copyStringToClipboard(item: String)
}
