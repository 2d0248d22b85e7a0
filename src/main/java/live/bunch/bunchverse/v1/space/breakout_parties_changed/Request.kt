/*
 * Writes a FlatBuffers table with three required offset fields, removed, added and changed, each
 * pointing to data already built in the same builder. The removed and added vectors come from the
 * create helpers, which must run before startTable because FlatBuffers does not allow nesting.
 * createRequest then adds the three fields, and endRequest checks that all three were written.
 */
package live.bunch.bunchverse.v1.space.breakout_parties_changed

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

@Suppress("unused")
class Request : Table() {

    companion object {
        fun createRequest(
            builder: FlatBufferBuilder,
            removedOffset: Int,
            addedOffset: Int,
            changedOffset: Int
        ): Int {
            builder.startTable(3)
            // addOffset skips a value equal to its default of 0, so a 0 offset leaves the field
            // unwritten, and endRequest's required check then throws.
            addChanged(builder, changedOffset)
            addAdded(builder, addedOffset)
            addRemoved(builder, removedOffset)
            return endRequest(builder)
        }

        fun addRemoved(builder: FlatBufferBuilder, removed: Int) =
            builder.addOffset(0, removed, 0)

        fun createRemovedVector(builder: FlatBufferBuilder, data: IntArray): Int {
            builder.startVector(4, data.size, 4)
            // The builder prepends elements, so looping backwards leaves data[0] first in the
            // finished vector; for a size of 3 the loop adds indices 2, 1, 0.
            for (i in data.size - 1 downTo 0) {
                builder.addOffset(data[i])
            }
            return builder.endVector()
        }

        fun addAdded(builder: FlatBufferBuilder, added: Int) =
            builder.addOffset(1, added, 0)

        fun createAddedVector(builder: FlatBufferBuilder, data: IntArray): Int {
            builder.startVector(4, data.size, 4)
            for (i in data.size - 1 downTo 0) {
                builder.addOffset(data[i])
            }
            return builder.endVector()
        }

        fun addChanged(builder: FlatBufferBuilder, changed: Int) =
            builder.addOffset(2, changed, 0)

        fun endRequest(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            // Vtable byte offsets 4, 6 and 8 are slots 0, 1 and 2 (4 + 2 × slot).
            builder.required(o, 4) // removed
            builder.required(o, 6) // added
            builder.required(o, 8) // changed
            return o
        }
    }
}
