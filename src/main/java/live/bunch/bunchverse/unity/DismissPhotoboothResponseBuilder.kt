/*
 * Encodes a dismiss-photobooth outcome as a FlatBuffers Response whose single result field is 0 on
 * success and -1 otherwise, and returns the table offset.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import kotlin.Unit
import live.bunch.bunchverse.v1.space.request_dismiss_photobooth.Response
import live.bunch.network.ApiResult

internal object DismissPhotoboothResponseBuilder : (FlatBufferBuilder, ApiResult<Unit>) -> Int {

    override fun invoke(builder: FlatBufferBuilder, responseModel: ApiResult<Unit>): Int =
        Response.createResponse(
            builder,
            if (responseModel.isSuccess) 0 else -1
        )

}
