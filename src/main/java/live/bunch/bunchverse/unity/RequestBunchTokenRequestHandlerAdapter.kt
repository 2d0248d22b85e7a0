/*
 * Adapts a handler that needs no input to the request-bunch-token listener shape. The Request is
 * ignored, Unit is passed in its place, and resolve is forwarded unchanged.
 */
package live.bunch.bunchverse.unity

import kotlin.Unit
import live.bunch.bunchverse.v1.authentication.request_bunch_token.Request
import live.bunch.model.AccessToken
import live.bunch.network.ApiResult

internal class RequestBunchTokenRequestHandlerAdapter(
    private val handler: ((Unit, (ApiResult<AccessToken>) -> Unit) -> Unit)
) : ((Request, (ApiResult<AccessToken>) -> Unit) -> Unit) {

    override fun invoke(
        request: Request,
        resolve: (ApiResult<AccessToken>) -> Unit
    ) = handler(Unit, resolve)
}
