/*
 * Bundles an Image with an optional directory or album name for saving.
 */
package live.bunch.model

data class SaveImgRequestData(val image: Image, val directoryOrAlbum: String?)
