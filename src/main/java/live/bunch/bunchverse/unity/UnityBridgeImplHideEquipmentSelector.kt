package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.equipment.hide_equipment_selector.Request

/**
 * Builds the empty hide equipment selector request into FlatBuffers data.
 */
internal object UnityBridgeImplHideEquipmentSelector : (FlatBufferBuilder) -> Int {
    /**
     * A table with no fields still needs a matching start and end to yield a valid offset.
     */
    override fun invoke(builder: FlatBufferBuilder): Int {
        Request.startRequest(builder)
        return Request.endRequest(builder)
    }
}
