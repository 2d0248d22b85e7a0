/*
 * Supplies a function that writes a get bunchie positions request into the given builder and
 * returns its offset, delegating the layout to the createRequest extension on the injected
 * companion.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.createRequest
import live.bunch.bunchverse.v1.space.get_bunchie_positions.Request

/**
 * Builds the get bunchie positions request into FlatBuffers data.
 */
internal class UnityBridgeImplGetBunchiePositions(
    private val receiver: Request.Companion
) : (FlatBufferBuilder) -> Int {
    override fun invoke(builder: FlatBufferBuilder): Int {
        return receiver.createRequest(builder)
    }
}
