/*
 * Decodes a save-image FlatBuffers request into SaveImgRequestData and passes it, with the
 * unchanged resolve callback, to the injected handler, which reports the ApiResult.
 */
package live.bunch.bunchverse.unity

import live.bunch.bunchverse.flatbuffers.fromFBS
import live.bunch.bunchverse.v1.platform.request_save_image.Request
import live.bunch.model.SaveImgRequestData
import live.bunch.network.ApiResult

internal class ImageGallerySaveImageRequestHandler(private val handler: (SaveImgRequestData, (ApiResult<Unit>) -> Unit) -> Unit) :
    (Request, (ApiResult<Unit>) -> Unit) -> Unit {
    override fun invoke(
        message: Request,
        resolve: (ApiResult<Unit>) -> Unit
    ) {
        // Throws if the request carries no image.
        val image = message.image!!.fromFBS()
        val directoryName = message.directoryName
        handler.invoke(SaveImgRequestData(image, directoryName), resolve)
    }
}
