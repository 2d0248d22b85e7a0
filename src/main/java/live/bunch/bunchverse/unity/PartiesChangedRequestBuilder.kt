/*
 * Serializes party changes into a breakout-parties-changed Request of three vectors: added and
 * changed party holders, and removed party ids.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.buildComponentsVectorBridgePartyDataHolder
import live.bunch.bunchverse.flatbuffers.buildComponentsVectorPartyIds
import live.bunch.bunchverse.v1.space.breakout_parties_changed.Request
import live.bunch.model.PartyId

internal class PartiesChangedRequestBuilder(
    private val added: Set<BridgePartyDataHolder>,
    private val removed: Set<PartyId>,
    private val changed: Set<BridgePartyDataHolder>
) : (FlatBufferBuilder) -> Int {

    override fun invoke(builder: FlatBufferBuilder): Int {
        // The added vector is written to the buffer before the removed and changed ones.
        val addedVector = added.buildComponentsVectorBridgePartyDataHolder(builder)
        // createRequest takes removed before added, and arguments run left to right, so the buffer
        // order is added, then removed, then changed, and all three vectors are finished before
        // the table starts.
        return Request.createRequest(
            builder,
            removed.buildComponentsVectorPartyIds(builder),
            addedVector,
            changed.buildComponentsVectorBridgePartyDataHolder(builder)
        )
    }

}
