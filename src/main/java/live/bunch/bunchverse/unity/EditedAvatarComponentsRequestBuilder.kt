/*
 * Serializes a list of changed avatar components into a set-edited-avatar-components FlatBuffers
 * Request.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.buildComponentsVector
import live.bunch.bunchverse.v1.avatar.set_edited_avatar_components.Request
import live.bunch.model.avatar.ChangedAvatarComponent

internal class EditedAvatarComponentsRequestBuilder(
    private val components: List<ChangedAvatarComponent>
) : (FlatBufferBuilder) -> Int {

    /**
     * The vector argument is evaluated before createRequest begins the table, because FlatBuffers
     * needs nested data written first.
     */
    override fun invoke(builder: FlatBufferBuilder): Int =
        Request.createRequest(
            builder,
            components.buildComponentsVector(builder)
        )

}
