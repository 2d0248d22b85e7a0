/*
 * Adapts the show-photobooth Request for a handler that takes no data. The request is discarded,
 * Unit is passed instead, and resolve is forwarded as is.
 */
package live.bunch.bunchverse.unity

import kotlin.Unit
import live.bunch.bunchverse.v1.space.request_show_photobooth.Request
import live.bunch.network.ApiResult

internal class ShowPhotoboothRequestListenerAdapter(
    private val handler: ((Unit, (ApiResult<Unit>) -> Unit) -> Unit)
) : ((Request, (ApiResult<Unit>) -> Unit) -> Unit) {

    override fun invoke(request: Request, resolve: (ApiResult<Unit>) -> Unit) {
        return handler(Unit, resolve)
    }
}
