/*
 * Supplies a function that writes a hide pre-start breakout party request and returns its offset,
 * using the createRequest extension on the injected companion.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.createRequest
import live.bunch.bunchverse.v1.space.hide_pre_start_breakout_party.Request

/**
 * Create request flatbuffer to hide pre-start breakout party.
 */
internal class UnityBridgeImplHidePreStartBreakoutPartyRequest(
    private val receiver: Request.Companion
) : (FlatBufferBuilder) -> Int {
    override fun invoke(builder: FlatBufferBuilder): Int {
        return receiver.createRequest(builder)
    }
}
