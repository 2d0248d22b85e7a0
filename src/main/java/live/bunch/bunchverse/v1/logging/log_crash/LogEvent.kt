/*
 * Reads one optional string from vtable slot 0 of a FlatBuffers table, or null when absent.
 */
package live.bunch.bunchverse.v1.logging.log_crash

import com.google.flatbuffers.Table

class LogEvent : Table() {

    val message: String?
        get() {
            val o = __offset(4)
            return if (o != 0) __string(o + bb_pos) else null
        }

    companion object
}
