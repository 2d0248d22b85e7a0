/*
 * Builds the request table for showing the avatar editor, holding one float for the vertical space
 * from the bottom.
 */
package live.bunch.bunchverse.v1.avatar.show_avatar_editor

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

//Request to show the avatar editor.
class Request : Table() {

    companion object {
        fun createRequest(builder: FlatBufferBuilder,
                          verticalSpaceFromBottom: Float): Int {
            builder.startTable(1)
            addVerticalSpaceFromBottom(builder, verticalSpaceFromBottom)
            return endRequest(builder)
        }

        /**
         * Slot 0 defaults to 0.0, so a value of 0.0 is not written and reads back as the default.
         */
        fun addVerticalSpaceFromBottom(builder: FlatBufferBuilder, verticalSpaceFromBottom: Float) =
                builder.addFloat(0, verticalSpaceFromBottom, 0.0)

        fun endRequest(builder: FlatBufferBuilder): Int = builder.endTable()
    }
}
