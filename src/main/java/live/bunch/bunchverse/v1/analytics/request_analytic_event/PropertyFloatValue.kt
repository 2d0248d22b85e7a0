/*
 * Wraps a float property value read in place; __assign must aim it at a table before value is
 * read.
 */
package live.bunch.bunchverse.v1.analytics.request_analytic_event

import com.google.flatbuffers.Table
import java.nio.ByteBuffer

@Suppress("unused")
class PropertyFloatValue : Table() {

    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): PropertyFloatValue {
        __init(_i, _bb)
        return this
    }

    val value: Float
        get() {
            val o = __offset(4)
            // An absent field and a stored 0.0 read alike.
            return if (o != 0) bb.getFloat(o + bb_pos) else 0.0f
        }
}
