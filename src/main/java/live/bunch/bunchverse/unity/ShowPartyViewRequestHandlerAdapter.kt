/*
 * Adapts the show-breakout-party-view Request to a handler keyed by PartyId. It converts the
 * request's party id with fromFBS and forwards resolve unchanged for the handler to complete.
 */
package live.bunch.bunchverse.unity

import kotlin.Unit
import live.bunch.bunchverse.flatbuffers.fromFBS
import live.bunch.bunchverse.v1.space.request_show_breakout_party_view.Request
import live.bunch.model.PartyId
import live.bunch.network.ApiResult

internal class ShowPartyViewRequestHandlerAdapter(
    private val handler: ((PartyId, (ApiResult<Unit>) -> Unit) -> Unit)
) : ((Request, (ApiResult<Unit>) -> Unit) -> Unit) {

    override fun invoke(
        request: Request,
        resolve: (ApiResult<Unit>) -> Unit
    ) = handler(PartyId.fromFBS(request.partyId), resolve)
}
