/*
 * Wraps an int property value read in place; __assign must aim it at a table before value is read.
 */
package live.bunch.bunchverse.v1.analytics.request_analytic_event

import com.google.flatbuffers.Table
import java.nio.ByteBuffer

@Suppress("unused")
class PropertyIntValue : Table() {

    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): PropertyIntValue {
        __init(_i, _bb)
        return this
    }

    val value: Int
        get() {
            val o = __offset(4)
            // An absent field and a stored 0 read alike.
            return if (o != 0) bb.getInt(o + bb_pos) else 0
        }
}
