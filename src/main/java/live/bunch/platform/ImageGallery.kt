/*
 * Saves an image to the device gallery and reads back the newest one, optionally within a named
 * album.
 */
package live.bunch.platform

import kotlin.Unit
import live.bunch.model.Image
import live.bunch.network.ApiResult

interface ImageGallery {
    suspend fun saveImage(image: Image, directoryOrAlbumName: String? = null): ApiResult<Unit>
    suspend fun getLatestImage(directoryOrAlbumName: String? = null): ApiResult<Image>
}
