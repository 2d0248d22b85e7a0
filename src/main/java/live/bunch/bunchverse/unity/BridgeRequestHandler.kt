/*
 * Pairs request data with the callback that sends its ApiResult back.
 */
package live.bunch.bunchverse.unity

import live.bunch.network.ApiResult

data class BridgeRequestHandler<DataType, ResultType>(
    val data: DataType,
    val sendResponseCallback: (ApiResult<ResultType>)-> Unit
)
