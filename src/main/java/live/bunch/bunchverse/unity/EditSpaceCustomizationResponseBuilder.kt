/*
 * Encodes the outcome of an edit-space-customization call as a FlatBuffers Response, where result
 * is 0 when the ApiResult is a success and -1 otherwise.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import kotlin.Unit
import live.bunch.bunchverse.v1.space_customization.request_edit_space_customization.Response
import live.bunch.network.ApiResult

internal object EditSpaceCustomizationResponseBuilder : (FlatBufferBuilder, ApiResult<Unit>) -> Int {

    override fun invoke(builder: FlatBufferBuilder, responseModel: ApiResult<Unit>): Int =
        Response.createResponse(
            builder,
            if (responseModel.isSuccess) 0 else -1
        )

}
