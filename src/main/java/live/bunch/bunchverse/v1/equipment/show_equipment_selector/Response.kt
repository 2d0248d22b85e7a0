/*
 * Reads a show-equipment-selector response's one byte result at slot offset 4, giving 0 if it is
 * absent.
 */
package live.bunch.bunchverse.v1.equipment.show_equipment_selector

import com.google.flatbuffers.Table

class Response : Table() {
    companion object {
    }

    val result: Byte
        get() {
            val o = __offset(4)
            return if (o != 0) bb.get(o + bb_pos) else 0
        }
}
