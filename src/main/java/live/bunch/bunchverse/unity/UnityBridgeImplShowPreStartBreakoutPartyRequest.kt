/*
 * Adapts a pre-start breakout party Request companion, supplied by the caller, into a builder
 * function that returns the offset from that companion's createRequest extension.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.createRequest
import live.bunch.bunchverse.v1.space.show_pre_start_breakout_party.Request

internal class UnityBridgeImplShowPreStartBreakoutPartyRequest(
    val receiver: Request.Companion
) : (FlatBufferBuilder) -> Int {
    override fun invoke(builder: FlatBufferBuilder): Int = receiver.createRequest(builder)
}
