/*
 * Writes a show-equipment-selector request that carries no fields.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.equipment.show_equipment_selector.Request as R

internal object UnityBridgeImplShowEquipmentSelector : (FlatBufferBuilder) -> Int {
    override fun invoke(builder: FlatBufferBuilder): Int {
        // Start is followed directly by end, leaving the table empty; the end offset is returned.
        with(R.startRequest(builder)) {
            return R.endRequest(builder)
        }
    }
}
