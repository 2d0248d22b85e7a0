/*
 * Wraps a boolean property value read in place; __assign must aim it at a table before value is
 * read.
 */
package live.bunch.bunchverse.v1.analytics.request_analytic_event

import com.google.flatbuffers.Table
import java.nio.ByteBuffer

@Suppress("unused")
class PropertyBoolValue : Table() {

    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): PropertyBoolValue {
        __init(_i, _bb)
        return this
    }

    val value: Boolean
        get() {
            val o = __offset(4)
            // Any nonzero stored byte reads as true.
            return if (o != 0) 0.toByte() != bb.get(o + bb_pos) else false
        }
}
