/*
 * Reads an analytics event in place: its name, and its properties as a vector of table offsets
 * that properties(j) indexes below propertiesLength.
 */
package live.bunch.bunchverse.v1.analytics.request_analytic_event

import com.google.flatbuffers.Table
import java.nio.ByteBuffer

/**
 * An analytics event Unity asks the app to track: its name and typed properties.
 */
@Suppress("unused")
class RequestAnalyticEvent : Table() {

    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): RequestAnalyticEvent {
        __init(_i, _bb)
        return this
    }

    val name: String?
        get() {
            val o = __offset(4)
            return if (o != 0) __string(o + bb_pos) else null
        }

    /**
     * j must be below propertiesLength; each entry is a 4-byte offset, so j = 2 starts 8 bytes
     * into the vector, and each call builds a new Property.
     */
    fun properties(j: Int): Property? {
        val o = __offset(6)
        return if (o != 0) Property().__assign(__indirect(__vector(o) + j * 4), bb) else null
    }

    val propertiesLength: Int
        get() {
            val o = __offset(6)
            return if (o != 0) __vector_len(o) else 0
        }
}
