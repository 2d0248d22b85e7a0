/*
 * Writes a logout event table with no fields set and returns the offset from endLogoutEvent.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.authentication.authentication_event.LogoutEvent

/**
 * Builds an empty logout event into FlatBuffer data.
 */
internal object UnityBridgeImplLogoutEvent : (FlatBufferBuilder) -> Int {
    override fun invoke(builder: FlatBufferBuilder): Int {
        // run only lets the companion's start and end builders be called without repeating the
        // type name.
        return LogoutEvent.run {
            startLogoutEvent(builder)
            endLogoutEvent(builder)
        }
    }
}
