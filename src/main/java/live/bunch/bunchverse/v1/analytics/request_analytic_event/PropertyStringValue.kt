/*
 * Wraps a string property value read in place; __assign must aim it at a table before value is
 * read.
 */
package live.bunch.bunchverse.v1.analytics.request_analytic_event

import com.google.flatbuffers.Table
import java.nio.ByteBuffer

@Suppress("unused")
class PropertyStringValue : Table() {

    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): PropertyStringValue {
        __init(_i, _bb)
        return this
    }

    val value: String?
        get() {
            val o = __offset(4)
            // Null only when the field was never written.
            return if (o != 0) __string(o + bb_pos) else null
        }
}
