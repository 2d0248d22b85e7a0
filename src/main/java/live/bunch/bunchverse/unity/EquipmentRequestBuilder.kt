/*
 * Builds a select-equipment FlatBuffers Request that holds the chosen item's type.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.toFBS
import live.bunch.bunchverse.v1.equipment.select_equipment.Request
import live.bunch.model.equipment.EquipmentItem

internal class EquipmentRequestBuilder(
    private val equipmentItem: EquipmentItem?
) : (FlatBufferBuilder) -> Int {

    /**
     * A null item, a null type, or a null toFBS result is written as type 0.
     */
    override fun invoke(builder: FlatBufferBuilder): Int =
        Request.createRequest(
            builder,
            equipmentItem?.type?.toFBS() ?: 0
        )

}
