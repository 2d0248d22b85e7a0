/*
 * Pairs an image URL with one of the two image MIME types allowed in chat.
 */
package live.bunch.model.chat

import live.bunch.model.URL

data class ChatImage (
    val url: URL,
    val mimeType: SupportedMimeTypes
) {

    enum class SupportedMimeTypes {
        JPEG,
        PNG;

        /**
         * Yields the MIME string rather than the constant name, so PNG prints as "image/png".
         */
        override fun toString() = when(this) {
            JPEG -> "image/jpeg"
            PNG -> "image/png"
        }
    }

}
