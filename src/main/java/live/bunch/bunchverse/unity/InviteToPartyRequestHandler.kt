/*
 * Converts an invite-to-party FlatBuffers request's party id with fromFBS and forwards that
 * PartyId, plus the unchanged resolve callback, to the injected handler, which reports the
 * outcome.
 */
package live.bunch.bunchverse.unity

import live.bunch.bunchverse.flatbuffers.fromFBS
import live.bunch.bunchverse.v1.space.request_invite_to_party.Request
import live.bunch.model.PartyId
import live.bunch.network.ApiResult

internal class InviteToPartyRequestHandler(private val handler: (PartyId, (ApiResult<Unit>) -> Unit) -> Unit) :
    (Request, (ApiResult<Unit>) -> Unit) -> Unit {
    override fun invoke(message: Request, resolve: (ApiResult<Unit>) -> Unit) {
        handler.invoke(PartyId.fromFBS(message.partyId), resolve)
    }
}
