/*
 * Builds the request that switches a space instance into edit mode, carrying only its instance id.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.toFBS
import live.bunch.bunchverse.v1.space_customization.show_edit_space_mode.Request as R
import live.bunch.model.space.SpaceInstanceId

internal class UnityBridgeImplShowSpaceEditorMode(private val instanceId: SpaceInstanceId) :
    (FlatBufferBuilder) -> Int {
    /**
     * The instance id is serialized as an argument, so it lands in the buffer before createRequest
     * opens the table.
     */
    override fun invoke(builder: FlatBufferBuilder): Int =
        R.createRequest(
            builder = builder,
            instanceIdOffset = instanceId.toFBS(builder)
        )
}
