/*
 * Encodes the request-bunch-token response. On success it writes result 0 with the raw token
 * string; on failure it writes -1 and a zero token offset.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.authentication.request_bunch_token.Response
import live.bunch.model.AccessToken
import live.bunch.network.ApiResult

internal object RequestBunchTokenResponseEncoder :
    (FlatBufferBuilder, ApiResult<AccessToken>) -> Int {

    override fun invoke(
        builder: FlatBufferBuilder,
        responseModel: ApiResult<AccessToken>
    ): Int {
        // The string must be built before createResponse begins the table. The !! relies on
        // isSuccess implying a non-null result.
        val rawToken = when (responseModel.isSuccess) {
            true -> builder.createString(responseModel.result!!.rawValue)
            else -> 0
        }
        return Response.createResponse(
            builder,
            result = if (responseModel.isSuccess) 0 else -1,
            accessToken = rawToken
        )
    }
}
