/*
 * Writes one participants changed request with two vectors, serialized entries for participants
 * who were added and account ids of those who were removed, and returns the request's offset.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.buildComponentsVectorAccountId
import live.bunch.bunchverse.flatbuffers.buildComponentsVectorBridgeSpaceParticipant
import live.bunch.bunchverse.v1.space.participants_changed.Request
import live.bunch.model.AccountId

/**
 * Builds the participants changed request from the added and removed participants.
 */
internal class UnityBridgeImplParticipantsChanged(
    private val participantsAdded: Set<BridgeSpaceParticipantDataHolder>,
    private val participantsRemoved: Set<AccountId>
) : (FlatBufferBuilder) -> Int {
    override fun invoke(builder: FlatBufferBuilder): Int {
        // Both vectors are finished here, before the request table opens, because FlatBuffers
        // cannot start a vector inside an open table.
        val participantsAddedOffset = participantsAdded.buildComponentsVectorBridgeSpaceParticipant(builder)
        val participantsRemovedOffset = participantsRemoved.buildComponentsVectorAccountId(builder)

        // Named arguments bind each offset to its field; both are plain Int offsets, so passing
        // them in swapped order would still compile.
        return Request.run {
            createRequest(
                builder = builder,
                removedAccountIdsOffset = participantsRemovedOffset,
                addedParticipantsOffset = participantsAddedOffset
            )
        }
    }
}
