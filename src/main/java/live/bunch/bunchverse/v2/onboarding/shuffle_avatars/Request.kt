/*
 * Builds a FlatBuffers request carrying two unions, a left and a right appearance, each stored as
 * a type byte plus an offset to a table that must already be built. createRequest writes all four
 * slots, and endRequest then insists that both appearance offsets were written.
 */
package live.bunch.bunchverse.v2.onboarding.shuffle_avatars

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {

    companion object {
        fun createRequest(builder: FlatBufferBuilder, leftAppearanceType: UByte, leftAppearanceOffset: Int, rightAppearanceType: UByte, rightAppearanceOffset: Int) : Int {
            builder.startTable(4)
            // The 4-byte offsets are added before the 1-byte type fields, so larger fields come
            // first and the table needs less alignment padding.
            addRightAppearance(builder, rightAppearanceOffset)
            addLeftAppearance(builder, leftAppearanceOffset)
            addRightAppearanceType(builder, rightAppearanceType)
            addLeftAppearanceType(builder, leftAppearanceType)
            return endRequest(builder)
        }
        /**
         * The unsigned type keeps its raw bits in the signed byte, so 255 is stored as -1.
         */
        fun addLeftAppearanceType(builder: FlatBufferBuilder, leftAppearanceType: UByte) = builder.addByte(0, leftAppearanceType.toByte(), 0)
        fun addLeftAppearance(builder: FlatBufferBuilder, leftAppearance: Int) = builder.addOffset(1, leftAppearance, 0)
        fun addRightAppearanceType(builder: FlatBufferBuilder, rightAppearanceType: UByte) = builder.addByte(2, rightAppearanceType.toByte(), 0)
        fun addRightAppearance(builder: FlatBufferBuilder, rightAppearance: Int) = builder.addOffset(3, rightAppearance, 0)
        fun endRequest(builder: FlatBufferBuilder) : Int {
            val o = builder.endTable()
            // Vtable offsets 6 and 10 are slots 1 and 3, and required throws when either
            // appearance offset was never added.
            builder.required(o, 6)  // left_appearance
            builder.required(o, 10)  // right_appearance
            return o
        }
    }
}
