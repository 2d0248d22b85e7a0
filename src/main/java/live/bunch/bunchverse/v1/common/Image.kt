/*
 * Builds and reads an image table with a type byte in slot 0 and a byte vector of data in slot 1.
 * The data vector must be created in the builder before createImage is called, and createImage
 * adds its offset before the byte so the larger field comes first.
 */
package live.bunch.bunchverse.v1.common

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table
import java.nio.ByteBuffer

//An image that contains a type and a data array
class Image : Table() {
    fun __init(_i: Int, _bb: ByteBuffer) {__reset(_i, _bb) }
    fun __assign(_i: Int, _bb: ByteBuffer): Image  {
        __init(_i, _bb)
        return this
    }
    val imageType: Byte get() = __offset(4).let { if (it != 0) bb.get(it + bb_pos) else 0 } // ImageType
    /**
     * Returns the bytes of the slot 1 data vector as a ByteBuffer, one byte per element.
     */
    val dataAsByteBuffer: ByteBuffer get() = __vector_as_bytebuffer(6, 1)

    companion object {
        fun createImage(builder: FlatBufferBuilder, imageType: Byte, dataOffset: Int): Int {
            builder.startTable(2)
            addData(builder, dataOffset)
            addImageType(builder, imageType)
            return endImage(builder)
        }

        fun addImageType(builder: FlatBufferBuilder, imageType: Byte) =
                builder.addByte(0, imageType, 0) /* imageType */

        fun addData(builder: FlatBufferBuilder, data: Int) = builder.addOffset(1, data, 0) /* data */

        fun endImage(builder: FlatBufferBuilder): Int = builder.endTable()
    }
}
