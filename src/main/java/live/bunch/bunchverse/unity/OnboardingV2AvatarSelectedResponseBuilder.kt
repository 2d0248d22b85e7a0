/*
 * Writes the reply to an avatar selected request and returns the offset of the created table.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import kotlin.Unit
import live.bunch.bunchverse.v2.onboarding.request_avatar_selected.Response
import live.bunch.network.ApiResult

/**
 * Builds the avatar selected response: 0 on success, -1 otherwise.
 */
internal object OnboardingV2AvatarSelectedResponseBuilder : (FlatBufferBuilder, ApiResult<Unit>) -> Int {
    override fun invoke(builder: FlatBufferBuilder, responseModel: ApiResult<Unit>): Int {
        // Any failure becomes -1, whatever its error, so no error detail is written.
        return Response.createResponse(builder, if (responseModel.isSuccess) 0 else -1)
    }
}
