/*
 * Builds a four-slot FlatBuffers table that holds two union values, left and right appearance,
 * each paired with a type byte in the slot before it. createRequest takes already-built appearance
 * offsets, writes all four fields and ends the table. endRequest then checks that both appearance
 * offsets were set.
 */
package live.bunch.bunchverse.v1.onboarding.shuffle_avatars

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {

    companion object {
        fun createRequest(
                builder: FlatBufferBuilder,
                leftAppearanceType: UByte,
                leftAppearanceOffset: Int,
                rightAppearanceType: UByte,
                rightAppearanceOffset: Int
        ): Int {
            // Four-byte offsets are added before one-byte types, largest first, which keeps
            // alignment padding down.
            builder.startTable(4)
            addRightAppearance(builder, rightAppearanceOffset)
            addLeftAppearance(builder, leftAppearanceOffset)
            addRightAppearanceType(builder, rightAppearanceType)
            addLeftAppearanceType(builder, leftAppearanceType)
            return endRequest(builder)
        }

        /**
         * A type of 0 matches the default and is not written.
         */
        fun addLeftAppearanceType(builder: FlatBufferBuilder, leftAppearanceType: UByte) = builder.addByte(0, leftAppearanceType.toByte(), 0)
        fun addLeftAppearance(builder: FlatBufferBuilder, leftAppearance: Int) = builder.addOffset(1, leftAppearance, 0)
        fun addRightAppearanceType(builder: FlatBufferBuilder, rightAppearanceType: UByte) = builder.addByte(2, rightAppearanceType.toByte(), 0)
        fun addRightAppearance(builder: FlatBufferBuilder, rightAppearance: Int) = builder.addOffset(3, rightAppearance, 0)
        /**
         * Slot n's vtable entry is at byte 4 + 2n, so 6 and 10 check left and right appearance;
         * required fails if either is unset.
         */
        fun endRequest(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            builder.required(o, 6)
            builder.required(o, 10)
            return o
        }
    }
}
