/*
 * Writes an avatar snapshot request for the edited appearance and returns the offset of the
 * request table.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.toFBS
import live.bunch.bunchverse.v1.avatar.get_avatar_snapshot.Request
import live.bunch.model.avatar.AvatarAppearance

/**
 * Builds the avatar snapshot request for the edited [appearance].
 */
internal class UnityBridgeImplGetEditedAvatarSnapshot(
    private val appearance: AvatarAppearance
) : (FlatBufferBuilder) -> Int {
    override fun invoke(builder: FlatBufferBuilder): Int {
        // The appearance is serialized in its V1 form inside the argument list, so it is finished
        // before the request table opens, as FlatBuffers requires.
        return Request.createRequest(
            builder,
            1u,
            appearance.requireV1().toFBS(builder)
        )
    }
}
