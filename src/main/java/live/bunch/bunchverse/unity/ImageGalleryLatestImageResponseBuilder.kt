/*
 * Encodes a latest-image lookup as a Response table that holds a result code and, for a successful
 * lookup, the image.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.toFBS
import live.bunch.bunchverse.v1.platform.request_get_latest_image.Response
import live.bunch.model.Image
import live.bunch.network.ApiResult

internal object ImageGalleryLatestImageResponseBuilder : (FlatBufferBuilder, ApiResult<Image>) -> Int {

    override fun invoke(builder: FlatBufferBuilder, responseModel: ApiResult<Image>): Int {
        // The image is serialized before startResponse because its nested data must be complete
        // before the table opens.
        val image = responseModel.result?.toFBS(builder)
        Response.startResponse(builder)
        Response.addResult(builder, if (responseModel.isSuccess) 0 else -1)
        if (responseModel is ApiResult.Success && image != null) {
            Response.addImage(builder, image)
        }
        return Response.endResponse(builder)
    }

}
