/*
 * Lists the two image formats, JPEG and PNG, that blob code can name.
 */
package live.bunch.model.blob

enum class MimeType {
    JPEG,
    PNG,
}
