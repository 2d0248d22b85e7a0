/*
 * Bundles an Image with optional text to share alongside it.
 */
package live.bunch.model

data class ShareImgRequestData(val image: Image, val text: String?)
