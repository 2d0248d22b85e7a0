/*
 * Builds a three-slot table whose fields are all optional, since endRequest checks none.
 */
package live.bunch.bunchverse.v1.space.update_space_metadata

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {
    companion object {
        /**
         * The builder rejects nested construction, so the display name and emoji strings must be
         * created before this call.
         */
        fun startRequest(builder: FlatBufferBuilder) = builder.startTable(3)
        fun addDisplayName(builder: FlatBufferBuilder, displayName: Int) {
            builder.addOffset(0, displayName, 0)
        }

        fun addEmojiLogo(builder: FlatBufferBuilder, emojiLogo: Int) {
            builder.addOffset(1, emojiLogo, 0)
        }

        fun addEmojiLogoBackgroundColor(builder: FlatBufferBuilder, emojiLogoBackgroundColor: Int) {
            // The color struct is stored inline, so it must be written just before this call.
            builder.addStruct(2, emojiLogoBackgroundColor, 0)
        }

        fun endRequest(builder: FlatBufferBuilder) = builder.endTable()
    }
}
