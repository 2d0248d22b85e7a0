/*
 * Adapts a dismiss-photobooth request to a handler that takes no input, passing Unit instead of
 * the request and forwarding the result callback unchanged.
 */
package live.bunch.bunchverse.unity

import kotlin.Unit
import live.bunch.bunchverse.v1.space.request_dismiss_photobooth.Request
import live.bunch.network.ApiResult

internal class DismissPhotoboothRequestHandler(
    private val handler: (Unit, (ApiResult<Unit>) -> Unit) -> Unit
) : (Request, (ApiResult<Unit>) -> Unit) -> Unit {

    override fun invoke(request: Request, resolve: (ApiResult<Unit>) -> Unit) {
        handler.invoke(Unit, resolve)
    }

}
