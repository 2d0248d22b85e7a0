/*
 * Encodes the show-photobooth response with a lone result field, 0 for a successful ApiResult and
 * -1 for any other, and returns its offset.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.space.request_show_photobooth.Response
import live.bunch.network.ApiResult

internal object ShowPhotoboothResponseEncoder : (FlatBufferBuilder, ApiResult<Unit>) -> Int {

    override fun invoke(builder: FlatBufferBuilder, responseModel: ApiResult<Unit>): Int {
        return Response.createResponse(
            builder,
            result = if (responseModel.isSuccess) 0 else -1
        )
    }
}
