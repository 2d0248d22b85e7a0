/*
 * Builds a table linking a slot id offset with an optional customization data offset.
 */
package live.bunch.bunchverse.v1.space_customization

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class SpaceCustomization : Table() {
    companion object {
        fun addSlotId(builder: FlatBufferBuilder, slotId: Int) = builder.addOffset(0, slotId, 0)
        fun addCustomizationData(builder: FlatBufferBuilder, customizationData: Int) =
            builder.addOffset(1, customizationData, 0)

        fun endSpaceCustomization(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            // Only slot 0, the slot id, is required; a zero customization data offset is simply
            // left out.
            builder.required(o, 4)
            return o
        }

        fun createSpaceCustomization(
            builder: FlatBufferBuilder,
            slotIdOffset: Int,
            customizationDataOffset: Int,
        ): Int {
            builder.startTable(2)
            // Adding the data before the slot id does not change the result, because each field
            // goes to a fixed vtable slot.
            addCustomizationData(builder, customizationDataOffset)
            addSlotId(builder, slotIdOffset)
            return endSpaceCustomization(builder)
        }
    }
}
