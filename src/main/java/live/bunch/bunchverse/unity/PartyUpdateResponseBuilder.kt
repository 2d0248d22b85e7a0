/*
 * Encodes the party-update ApiResult as a FlatBuffers Response carrying only a status code;
 * failure details are not written.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.space.request_party_update.Response
import live.bunch.network.ApiResult

/**
 * Writes the party-update result: 0 on success, -1 on failure.
 */
internal object PartyUpdateResponseBuilder : (FlatBufferBuilder, ApiResult<Unit>) -> Int {
    /**
     * Returns the offset of the new Response table in builder.
     */
    override fun invoke(builder: FlatBufferBuilder, responseModel: ApiResult<Unit>): Int {
        return Response.createResponse(
            builder,
            if (responseModel.isSuccess) 0 else -1
        )
    }

}
