/*
 * Supplies a function that writes a hide avatar editor request and returns its offset, using the
 * createRequest extension on the injected companion.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.createRequest
import live.bunch.bunchverse.v1.avatar.hide_avatar_editor.Request

/**
 * Builds the hide avatar editor request into FlatBuffers data.
 */
internal class UnityBridgeImplHideAvatarEditor(
    private val receiver: Request.Companion
) : (FlatBufferBuilder) -> Int {
    override fun invoke(builder: FlatBufferBuilder): Int {
        return receiver.createRequest(builder)
    }
}
