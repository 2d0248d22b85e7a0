/*
 * Builds a request holding a required vector of component table offsets.
 * createAvatarComponentsVector must run first, because a vector cannot be built while a table is
 * open; its result is then passed to createRequest.
 */
package live.bunch.bunchverse.v1.avatar.set_edited_avatar_components

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {
    companion object {
        fun createRequest(builder: FlatBufferBuilder, avatarComponentsOffset: Int): Int {
            builder.startTable(1)
            addAvatarComponents(builder, avatarComponentsOffset)
            return endRequest(builder)
        }

        fun addAvatarComponents(builder: FlatBufferBuilder, avatarComponents: Int) =
            builder.addOffset(0, avatarComponents, 0)

        fun createAvatarComponentsVector(builder: FlatBufferBuilder, data: IntArray): Int {
            builder.startVector(4, data.size, 4)
            // The builder writes from back to front, so adding in reverse leaves data[0] first in
            // the finished vector.
            for (i in data.size - 1 downTo 0) {
                builder.addOffset(data[i])
            }
            return builder.endVector()
        }

        fun endRequest(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            // Offset 4 is the components field; ending without it makes the builder throw.
            builder.required(o, 4)
            return o
        }
    }
}
