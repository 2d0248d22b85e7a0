/*
 * Encodes the show-avatar-editor request into a FlatBufferBuilder, carrying only the vertical
 * space from the bottom given at construction, and returns the built table's offset.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.avatar.show_avatar_editor.Request

internal class AvatarEditorRequestEncoder(
    private val verticalSpaceFromBottom: Float
) : (FlatBufferBuilder) -> Int {

    override fun invoke(builder: FlatBufferBuilder): Int {
        return Request.createRequest(
            builder,
            verticalSpaceFromBottom = verticalSpaceFromBottom
        )
    }
}
