/*
 * Turns a hide-user-profile request into an AccountId through fromFBS and forwards it, with the
 * unchanged result callback, to the injected handler.
 */
package live.bunch.bunchverse.unity

import kotlin.Unit
import live.bunch.bunchverse.flatbuffers.fromFBS
import live.bunch.bunchverse.v1.space.request_hide_user_profile.Request
import live.bunch.model.AccountId
import live.bunch.network.ApiResult

internal class HideUserProfileRequestHandler(
    private val handler: (AccountId, (ApiResult<Unit>) -> Unit) -> Unit
) : (Request, (ApiResult<Unit>) -> Unit) -> Unit {

    override fun invoke(request: Request, resolve: (ApiResult<Unit>) -> Unit) {
        handler.invoke(AccountId.fromFBS(request.accountId), resolve)
    }

}
