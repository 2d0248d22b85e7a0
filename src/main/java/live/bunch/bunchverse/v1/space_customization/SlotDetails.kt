package live.bunch.bunchverse.v1.space_customization

import com.google.flatbuffers.Table
import java.nio.ByteBuffer
import live.bunch.bunchverse.v1.common.Id

/**
 * The details of a slot within a space.
 */
class SlotDetails : Table() {
    fun __init(_i: Int, _bb: ByteBuffer) = __reset(_i, _bb)
    fun __assign(_i: Int, _bb: ByteBuffer): SlotDetails {
        __init(_i, _bb)
        return this
    }

    /// The (unique) identifier for this slot.
    val slotId: Id? get() = slotId(Id())
    fun slotId(obj: Id): Id? {
        val o = __offset(4)
        // Returns null when slot 0 is absent, and reuses the passed obj to avoid allocating.
        return if (o != 0) obj.__assign(__indirect(o + bb_pos), bb) else null
    }

    /// A list of slot DefinitionType tags associated with this slot.
    fun slotTypeTags(j: Int): Id? = slotTypeTags(Id(), j)
    fun slotTypeTags(obj: Id, j: Int): Id? {
        val o = __offset(6)
        // Each element is a 4-byte offset, so element j sits at vector start plus 4×j; j is not
        // bounds-checked.
        return if (o != 0) obj.__assign(__indirect(__vector(o) + j * 4), bb) else null
    }

    val slotTypeTagsLength: Int
        get() {
            val o = __offset(6)
            // A missing vector reports length 0, letting callers loop without a null check.
            return if (o != 0) __vector_len(o) else 0
        }

    /// The user customization categories allowed for this slot.
    fun customizationCategories(j: Int): Byte {
        val o = __offset(8)
        // Categories are one byte each; an absent vector returns 0 for any j, which is also the
        // first category value.
        return if (o != 0) bb.get(__vector(o) + j * 1) else 0
    }

    val customizationCategoriesLength: Int
        get() {
            val o = __offset(8)
            return if (o != 0) __vector_len(o) else 0
        }

    companion object
}
