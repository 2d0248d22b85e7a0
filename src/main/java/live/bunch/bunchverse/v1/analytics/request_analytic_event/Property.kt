/*
 * Reads one analytics property in place from a FlatBuffers buffer: __assign aims the object at a
 * table, and each getter finds its field through the vtable, falling back to null or 0.
 */
package live.bunch.bunchverse.v1.analytics.request_analytic_event

import com.google.flatbuffers.Table
import java.nio.ByteBuffer

/**
 * One named property; value is a union whose table type valueType names (1 string, 2 int,
 * 3 float, 4 bool).
 */
@Suppress("unused")
class Property : Table() {

    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): Property {
        __init(_i, _bb)
        return this
    }

    val name: String?
        get() {
            val o = __offset(4)
            return if (o != 0) __string(o + bb_pos) else null
        }

    val valueType: UByte
        get() {
            val o = __offset(6)
            return if (o != 0) bb.get(o + bb_pos).toUByte() else 0u
        }

    /**
     * Null when no value was written; otherwise obj itself, repointed at the value table.
     */
    fun value(obj: Table): Table? {
        val o = __offset(8)
        return if (o != 0) __union(obj, o + bb_pos) else null
    }
}
