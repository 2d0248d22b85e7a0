/*
 * Adapts the share-image Request into ShareImgRequestData by converting the image through fromFBS
 * and passing the text along. It then hands that data to the handler together with the untouched
 * resolve callback.
 */
package live.bunch.bunchverse.unity

import kotlin.Unit
import live.bunch.bunchverse.flatbuffers.fromFBS
import live.bunch.bunchverse.v1.sharing.request_share_image.Request
import live.bunch.model.ShareImgRequestData
import live.bunch.network.ApiResult

internal class ShareImageRequestListenerAdapter(
    private val handler: ((ShareImgRequestData, (ApiResult<Unit>) -> Unit) -> Unit)
) : ((Request, (ApiResult<Unit>) -> Unit) -> Unit) {

    override fun invoke(request: Request, resolve: (ApiResult<Unit>) -> Unit) {
        return handler(
            ShareImgRequestData(
                image = request.image!!.fromFBS(),
                text = request.text
            ),
            resolve
        )
    }
}
