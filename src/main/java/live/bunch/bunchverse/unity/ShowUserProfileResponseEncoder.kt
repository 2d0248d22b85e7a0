/*
 * Encodes the show-user-profile response by reducing the ApiResult to result 0 on success or -1 on
 * failure, and returns the table's offset.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.space.request_show_user_profile.Response
import live.bunch.network.ApiResult

internal object ShowUserProfileResponseEncoder : (FlatBufferBuilder, ApiResult<Unit>) -> Int {

    override fun invoke(builder: FlatBufferBuilder, responseModel: ApiResult<Unit>): Int {
        return Response.createResponse(
            builder,
            result = if (responseModel.isSuccess) 0 else -1
        )
    }
}
