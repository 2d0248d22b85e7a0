/*
 * Reads one optional string from vtable slot 0, laid out the same way as LogEvent.
 */
package live.bunch.bunchverse.v1.logging.log_crash

import com.google.flatbuffers.Table

class NonFatalCrashLogEvent : Table() {

    val message: String?
        get() {
            val o = __offset(4)
            return if (o != 0) __string(o + bb_pos) else null
        }

    companion object
}
