/*
 * Decodes a party-update FlatBuffers request into a PartyId and a PartyPrivacyMode, each via
 * fromFBS, and forwards them as a Pair with the unchanged resolve callback to the injected
 * handler, which reports the result.
 */
package live.bunch.bunchverse.unity

import live.bunch.bunchverse.flatbuffers.fromFBS
import live.bunch.bunchverse.v1.space.request_party_update.Request
import live.bunch.model.PartyId
import live.bunch.model.PartyPrivacyMode
import live.bunch.network.ApiResult

internal class PartyUpdateRequestHandler(private val handler: (Pair<PartyId, PartyPrivacyMode>, (ApiResult<Unit>) -> Unit) -> Unit) :
    (Request, (ApiResult<Unit>) -> Unit) -> Unit {
    override fun invoke(
        message: Request,
        resolve: (ApiResult<Unit>) -> Unit
    ) {
        val id = PartyId.fromFBS(message.partyId)
        val mode = PartyPrivacyMode.fromFBS(message.privacyMode)
        handler.invoke(id to mode, resolve)
    }
}
