/*
 * Builds an empty hide-equipment-selector request: call startRequest, then endRequest, whose
 * returned offset locates the table in the builder.
 */
package live.bunch.bunchverse.v1.equipment.hide_equipment_selector

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {
    companion object {
        fun startRequest(builder: FlatBufferBuilder) = builder.startTable(0)
        fun endRequest(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            return o
        }
    }
}
