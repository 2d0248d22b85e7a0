/*
 * Reads and builds an avatar's appearance as a FlatBuffers table of fifteen component offsets.
 * Every getter goes through one private helper that turns a vtable slot into an AvatarComponent or
 * null. The builder writes all fifteen slots, closes the table, then checks that the first nine
 * parts are present.
 */
package live.bunch.bunchverse.v1.avatar.avatar_appearance

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table
import java.nio.ByteBuffer

/**
 * Version 1 of an avatar's appearance: one AvatarComponent per part; the first nine are required.
 */
@Suppress("unused")
class AppearanceV1 : Table() {

    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): AppearanceV1 {
        __init(_i, _bb)
        return this
    }

    /**
     * Vtable offsets step by 2 from 4: field n sits at 4 + 2n, so body (field 0) is 4 and earrings
     * (field 14) is 32.
     */
    val body: AvatarComponent? get() = component(4)
    val eyes: AvatarComponent? get() = component(6)
    val nose: AvatarComponent? get() = component(8)
    val mouth: AvatarComponent? get() = component(10)
    val ears: AvatarComponent? get() = component(12)
    val clothingTop: AvatarComponent? get() = component(14)
    val clothingBottom: AvatarComponent? get() = component(16)
    val shoes: AvatarComponent? get() = component(18)
    val gloves: AvatarComponent? get() = component(20)
    val hair: AvatarComponent? get() = component(22)
    val eyebrows: AvatarComponent? get() = component(24)
    val beard: AvatarComponent? get() = component(26)
    val glasses: AvatarComponent? get() = component(28)
    val hat: AvatarComponent? get() = component(30)
    val earrings: AvatarComponent? get() = component(32)

    /**
     * Follows the stored offset to the child table and wraps it in a new AvatarComponent on each
     * call.
     */
    private fun component(vtableOffset: Int): AvatarComponent? {
        val o = __offset(vtableOffset)
        return if (o != 0) AvatarComponent().__assign(__indirect(o + bb_pos), bb) else null
    }

    companion object {
        /**
         * An optional part passed as 0 is left out and reads back as null.
         */
        fun createAppearanceV1(
            builder: FlatBufferBuilder,
            body: Int,
            eyes: Int,
            nose: Int,
            mouth: Int,
            ears: Int,
            clothingTop: Int,
            clothingBottom: Int,
            shoes: Int,
            gloves: Int,
            hair: Int,
            eyebrows: Int,
            beard: Int,
            glasses: Int,
            hat: Int,
            earrings: Int,
        ): Int {
            // Fifteen slots, one per part, so field indexes run 0 to 14, each matching vtable
            // offset 4 + 2 × index.
            builder.startTable(15)
            builder.addOffset(14, earrings, 0)
            builder.addOffset(13, hat, 0)
            builder.addOffset(12, glasses, 0)
            builder.addOffset(11, beard, 0)
            builder.addOffset(10, eyebrows, 0)
            builder.addOffset(9, hair, 0)
            builder.addOffset(8, gloves, 0)
            builder.addOffset(7, shoes, 0)
            builder.addOffset(6, clothingBottom, 0)
            builder.addOffset(5, clothingTop, 0)
            builder.addOffset(4, ears, 0)
            builder.addOffset(3, mouth, 0)
            builder.addOffset(2, nose, 0)
            builder.addOffset(1, eyes, 0)
            builder.addOffset(0, body, 0)
            val o = builder.endTable()
            // These checks need the finished table, so they come after endTable; a required part
            // passed as 0, for example body, leaves slot 4 empty and FlatBufferBuilder.required
            // throws.
            builder.required(o, 4) // body
            builder.required(o, 6) // eyes
            builder.required(o, 8) // nose
            builder.required(o, 10) // mouth
            builder.required(o, 12) // ears
            builder.required(o, 14) // clothingTop
            builder.required(o, 16) // clothingBottom
            builder.required(o, 18) // shoes
            builder.required(o, 20) // gloves
            // This offset is what a parent table, or the builder's finish, takes to reach the
            // appearance.
            return o
        }
    }
}
