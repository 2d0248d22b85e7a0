/*
 * Adapts the show-user-profile Request to a handler keyed by AccountId. It converts the request's
 * account id through fromFBS and passes resolve straight through, so the handler reports the
 * outcome.
 */
package live.bunch.bunchverse.unity

import kotlin.Unit
import live.bunch.bunchverse.flatbuffers.fromFBS
import live.bunch.bunchverse.v1.space.request_show_user_profile.Request
import live.bunch.model.AccountId
import live.bunch.network.ApiResult

internal class ShowUserProfileRequestHandlerAdapter(
    private val handler: ((AccountId, (ApiResult<Unit>) -> Unit) -> Unit)
) : ((Request, (ApiResult<Unit>) -> Unit) -> Unit) {

    override fun invoke(
        request: Request,
        resolve: (ApiResult<Unit>) -> Unit
    ) = handler(AccountId.fromFBS(request.accountId), resolve)
}
