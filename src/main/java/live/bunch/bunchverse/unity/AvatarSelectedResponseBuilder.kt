/*
 * Encodes the result of an avatar-selected request as a FlatBuffers response with a status of 0 on
 * success and -1 on any failure.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import kotlin.Unit
import live.bunch.bunchverse.v1.onboarding.request_avatar_selected.Response
import live.bunch.network.ApiResult

internal object AvatarSelectedResponseBuilder : (FlatBufferBuilder, ApiResult<Unit>) -> Int {

    override fun invoke(builder: FlatBufferBuilder, responseModel: ApiResult<Unit>) =
        Response.createResponse(
            builder,
            when (responseModel.isSuccess) {
                // isSuccess is the only part of the ApiResult that is read; error details are not
                // carried into the response.
                true -> 0
                false -> -1
            }
        )
}
