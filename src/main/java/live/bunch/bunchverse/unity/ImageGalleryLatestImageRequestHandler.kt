/*
 * Passes the request's directoryName to the injected handler along with the result callback, and
 * the handler's String? parameter lets a missing name through as null.
 */
package live.bunch.bunchverse.unity

import kotlin.Unit
import live.bunch.bunchverse.v1.platform.request_get_latest_image.Request
import live.bunch.model.Image
import live.bunch.network.ApiResult

internal class ImageGalleryLatestImageRequestHandler(
    private val handler: (String?, (ApiResult<Image>) -> Unit) -> Unit
) : (Request, (ApiResult<Image>) -> Unit) -> Unit {

    override fun invoke(request: Request, resolve: (ApiResult<Image>) -> Unit) {
        handler.invoke(request.directoryName, resolve)
    }

}
