/*
 * Encodes the hide-user-profile outcome as a FlatBuffers Response with result 0 on success and -1
 * for any other ApiResult, and returns its offset.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import kotlin.Unit
import live.bunch.bunchverse.v1.space.request_hide_user_profile.Response
import live.bunch.network.ApiResult

internal object HideUserProfileResponseBuilder : (FlatBufferBuilder, ApiResult<Unit>) -> Int {

    override fun invoke(builder: FlatBufferBuilder, responseModel: ApiResult<Unit>): Int =
        Response.createResponse(
            builder,
            if (responseModel.isSuccess) 0 else -1
        )

}
