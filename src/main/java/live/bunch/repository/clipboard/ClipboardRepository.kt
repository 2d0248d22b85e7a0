/*
 * Declares a single operation for placing a string on the clipboard.
 */
package live.bunch.repository.clipboard

interface ClipboardRepository {

    fun copyStringToClipboard(item: String)
}
