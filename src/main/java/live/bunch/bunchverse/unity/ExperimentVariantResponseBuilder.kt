/*
 * Encodes a variant lookup outcome as a Response table with a result code and an optional variant
 * string.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.experiments.request_variant.Response
import live.bunch.model.Variant
import live.bunch.network.ApiResult

internal object ExperimentVariantResponseBuilder : (FlatBufferBuilder, ApiResult<Variant>) -> Int {

    override fun invoke(builder: FlatBufferBuilder, responseModel: ApiResult<Variant>): Int {
        // The string must be written before startResponse, since FlatBuffers cannot create strings
        // while a table is open.
        val variant = responseModel.result?.value?.let(builder::createString)
        Response.startResponse(builder)
        Response.addResult(builder, if (responseModel.isSuccess) 0 else -1)
        // A success without a value omits the variant field, and a failure carries only result -1.
        if (responseModel is ApiResult.Success && variant != null) {
            Response.addVariant(builder, variant)
        }
        return Response.endResponse(builder)
    }

}
