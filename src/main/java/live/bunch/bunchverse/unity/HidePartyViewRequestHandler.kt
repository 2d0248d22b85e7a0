/*
 * Turns a hide-breakout-party-view request into a PartyId through fromFBS and forwards it, with
 * the unchanged result callback, to the injected handler.
 */
package live.bunch.bunchverse.unity

import kotlin.Unit
import live.bunch.bunchverse.flatbuffers.fromFBS
import live.bunch.bunchverse.v1.space.request_hide_breakout_party_view.Request
import live.bunch.model.PartyId
import live.bunch.network.ApiResult

internal class HidePartyViewRequestHandler(
    private val handler: (PartyId, (ApiResult<Unit>) -> Unit) -> Unit
) : (Request, (ApiResult<Unit>) -> Unit) -> Unit {

    override fun invoke(request: Request, resolve: (ApiResult<Unit>) -> Unit) {
        handler.invoke(PartyId.fromFBS(request.partyId), resolve)
    }

}
