/*
 * Turns the result code of a join space response into a successful ApiResult, or throws an
 * exception that is chosen by the code and carries the response's error.
 */
package live.bunch.bunchverse.unity

import kotlin.Unit
import live.bunch.bunchverse.v1.space.join_space.Response
import live.bunch.network.ApiResult
import live.bunch.network.apiSuccess

/**
 * Maps the join space [Response] result code into an [ApiResult], throwing on failure codes.
 */
internal object JoinSpaceResponseMapper : (Response) -> ApiResult<Unit> {
    override fun invoke(response: Response): ApiResult<Unit> {
        // Only 0 yields a result; 1 and any unlisted code both throw ResultNotOkException, while
        // 3, for example, throws JoinRoomFailedException.
        return when (response.result.toInt()) {
            0 -> {
                apiSuccess(Unit)
            }
            1 -> throw ResultNotOkException(response.error)
            2 -> throw MapNotFoundException(response.error)
            3 -> throw JoinRoomFailedException(response.error)
            4 -> throw JoinSpaceCanceledException(response.error)
            else -> throw ResultNotOkException(response.error)
        }
    }
}
