/*
 * Builds JoinPortalRequestData from a join-portal FlatBuffers request and forwards it with the
 * unchanged resolve callback to the injected handler.
 */
package live.bunch.bunchverse.unity

import live.bunch.bunchverse.v1.space.request_join_portal.Request
import live.bunch.model.space.JoinPortalRequestData
import live.bunch.model.space.SpaceId
import live.bunch.network.ApiResult

internal class JoinPortalRequestHandler(private val handler: (JoinPortalRequestData, (ApiResult<Unit>) -> Unit) -> Unit) :
    (Request, (ApiResult<Unit>) -> Unit) -> Unit {
    override fun invoke(message: Request, resolve: (ApiResult<Unit>) -> Unit) {
        // Either id, or its uuidString, being absent throws NullPointerException; numAccounts is
        // passed through unchecked.
        val data = JoinPortalRequestData(
            message.sessionId!!.uuidString!!,
            SpaceId(message.destinationSpaceId!!.uuidString!!),
            message.numAccounts
        )
        handler.invoke(data, resolve)
    }
}
