/*
 * Encodes the invite-to-party ApiResult as a Response carrying just a status code, so any failure
 * detail stays on the Kotlin side.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.space.request_invite_to_party.Response
import live.bunch.network.ApiResult

/**
 * Writes the invite-to-party result: 0 on success, -1 on failure.
 */
internal object InviteToPartyResponseBuilder : (FlatBufferBuilder, ApiResult<Unit>) -> Int {
    /**
     * Returns the table offset in builder.
     */
    override fun invoke(builder: FlatBufferBuilder, responseModel: ApiResult<Unit>): Int {
        return Response.createResponse(
            builder,
            if (responseModel.isSuccess) 0 else -1
        )
    }

}
