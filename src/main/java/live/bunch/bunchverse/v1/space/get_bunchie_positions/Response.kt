/*
 * Reads a result byte from slot 4 and a vector of BunchiePosition table offsets from slot 6.
 */
package live.bunch.bunchverse.v1.space.get_bunchie_positions

import com.google.flatbuffers.Table

@Suppress("unused")
class Response : Table() {
    val result: Byte
        get() {
            val o = __offset(4)
            return if (o != 0) bb.get(o + bb_pos) else 0
        }

    fun positions(j: Int): BunchiePosition? =
        positions(BunchiePosition(), j)

    /**
     * Each element is a 4-byte offset, so element j sits at the vector start plus j × 4, and j = 2
     * reads at +8. Keep j below getPositionsLength(), which is 0 when the vector is absent.
     */
    fun positions(obj: BunchiePosition, j: Int): BunchiePosition? {
        val o = __offset(6)
        return if (o != 0) obj.__assign(
            __indirect(__vector(o) + j * 4),
            bb
        ) else null
    }

    fun getPositionsLength(): Int {
        val o = __offset(6)
        return if (o != 0) __vector_len(o) else 0
    }

    companion object
}
