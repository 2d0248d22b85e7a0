/*
 * Encodes the show-breakout-party-view response as a single result field, 0 when the ApiResult
 * succeeded and -1 otherwise, and returns the built table's offset.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.space.request_show_breakout_party_view.Response
import live.bunch.network.ApiResult

internal object ShowPartyViewResponseEncoder : (FlatBufferBuilder, ApiResult<Unit>) -> Int {

    override fun invoke(builder: FlatBufferBuilder, responseModel: ApiResult<Unit>): Int {
        return Response.createResponse(
            builder,
            result = if (responseModel.isSuccess) 0 else -1
        )
    }
}
