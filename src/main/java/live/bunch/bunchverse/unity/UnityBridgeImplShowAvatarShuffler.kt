/*
 * Adapts a show-avatar-shuffler Request companion into a builder function: invoking it runs that
 * companion's createRequest extension and returns the resulting offset.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.createRequest
import live.bunch.bunchverse.v1.onboarding.show_avatar_shuffler.Request

internal class UnityBridgeImplShowAvatarShuffler(val receiver: Request.Companion) :
    (FlatBufferBuilder) -> Int {
    override fun invoke(builder: FlatBufferBuilder): Int = receiver.createRequest(builder)
}
