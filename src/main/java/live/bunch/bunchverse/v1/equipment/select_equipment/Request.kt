/*
 * Builds a select-equipment request holding one byte field, either through createRequest or by
 * adding the field between startTable and endRequest.
 */
package live.bunch.bunchverse.v1.equipment.select_equipment

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {
    companion object {
        fun createRequest(builder: FlatBufferBuilder, equipment: Byte): Int {
            builder.startTable(1)
            addEquipment(builder, equipment)
            return endRequest(builder)
        }

        /**
         * An equipment value of 0 equals the default, so it is not stored and readers see 0
         * anyway.
         */
        fun addEquipment(builder: FlatBufferBuilder, equipment: Byte) =
            builder.addByte(0, equipment, 0)

        fun endRequest(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            return o
        }
    }
}
