/*
 * Writes a get space slot ids request keyed by the given space instance and returns the offset of
 * the request table.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.toFBS
import live.bunch.bunchverse.v1.space_customization.get_space_slot_ids.Request
import live.bunch.model.space.SpaceInstanceId

/**
 * Builds the space slot ids request for [instanceId].
 */
internal class UnityBridgeImplGetSpaceSlotDetails(
    private val instanceId: SpaceInstanceId
) : (FlatBufferBuilder) -> Int {
    override fun invoke(builder: FlatBufferBuilder): Int {
        // The instance id is serialized as an argument, so it is complete before createRequest
        // opens the table, which FlatBuffers requires of nested values.
        return Request.createRequest(
            builder,
            instanceId.toFBS(builder),
        )
    }
}
