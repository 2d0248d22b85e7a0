/*
 * Builds a FlatBuffers table with two required offsets: an instance id in slot 0 and a vector of
 * customization tables in slot 1. Build the customization tables first, pass their offsets to
 * createSpaceCustomizationsVector, then give that vector and the instance id offset to
 * createRequest.
 */
package live.bunch.bunchverse.v1.space_customization.space_customizations_changed

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {
    companion object {
        fun createRequest(builder: FlatBufferBuilder, instanceIdOffset: Int, spaceCustomizationsOffset: Int): Int {
            builder.startTable(2)
            // The slot index, not the order of calls, fixes each field's position, so adding slot
            // 1 first still gives the same layout.
            addSpaceCustomizations(builder, spaceCustomizationsOffset)
            addInstanceId(builder, instanceIdOffset)
            return endRequest(builder)
        }

        fun addInstanceId(builder: FlatBufferBuilder, instanceId: Int) = builder.addOffset(0, instanceId, 0)

        fun addSpaceCustomizations(builder: FlatBufferBuilder, spaceCustomizations: Int) = builder.addOffset(1, spaceCustomizations, 0)

        fun createSpaceCustomizationsVector(builder: FlatBufferBuilder, data: IntArray): Int {
            builder.startVector(4, data.size, 4)
            // The builder writes back to front, so adding the last element first keeps data[0] at
            // index 0.
            for (i in data.size - 1 downTo 0) {
                builder.addOffset(data[i])
            }
            return builder.endVector()
        }

        fun endRequest(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            // Throws unless both slots were set.
            builder.required(o, 4)  // instance_id
            builder.required(o, 6)  // space_customizations
            return o
        }
    }
}
