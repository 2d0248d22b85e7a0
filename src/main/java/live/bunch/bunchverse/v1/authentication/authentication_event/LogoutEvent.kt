package live.bunch.bunchverse.v1.authentication.authentication_event

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

/**
 * Tells Unity the user logged out; a table with no fields.
 */
class LogoutEvent : Table() {

    companion object {
        fun startLogoutEvent(builder: FlatBufferBuilder) = builder.startTable(0)
        fun endLogoutEvent(builder: FlatBufferBuilder): Int = builder.endTable()
    }
}
