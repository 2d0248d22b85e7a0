/*
 * Encodes the share-image response. Only the success or failure of the ApiResult is kept, as
 * result 0 or -1, and the table's offset is returned.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.sharing.request_share_image.Response
import live.bunch.network.ApiResult

internal object ShareImageResponseEncoder : (FlatBufferBuilder, ApiResult<Unit>) -> Int {

    override fun invoke(builder: FlatBufferBuilder, responseModel: ApiResult<Unit>): Int {
        return Response.createResponse(
            builder,
            result = if (responseModel.isSuccess) 0 else -1
        )
    }
}
