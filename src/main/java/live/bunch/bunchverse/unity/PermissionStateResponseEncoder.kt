/*
 * Encodes the permission-state response for a FlatBufferBuilder from an ApiResult. Success becomes
 * result code 0 and failure becomes -1, while the permission enum is written as a small integer.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.permissions.request_permission_state.Response
import live.bunch.model.PermissionState
import live.bunch.network.ApiResult

internal object PermissionStateResponseEncoder :
    (FlatBufferBuilder, ApiResult<PermissionState>) -> Int {

    override fun invoke(
        builder: FlatBufferBuilder,
        responseModel: ApiResult<PermissionState>
    ): Int {
        return Response.createResponse(
            builder,
            result = if (responseModel.isSuccess) 0 else -1,
            permissionState = when (responseModel) {
                is ApiResult.Failure -> 0
                is ApiResult.Success -> when (responseModel.result) {
                    PermissionState.UNKNOWN -> 0
                    PermissionState.GRANTED -> 1
                    PermissionState.DENIED -> 2
                }
            }
        )
    }
}
