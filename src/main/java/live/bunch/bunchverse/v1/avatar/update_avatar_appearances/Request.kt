/*
 * Builds the update request, a table whose one required field is a vector of account appearance
 * offsets. Build each AccountAppearance, pack their offsets with createAccountAppearancesVector,
 * then pass the result to createRequest.
 */
package live.bunch.bunchverse.v1.avatar.update_avatar_appearances

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

//Request to update avatar appearances
class Request : Table() {

    companion object {
        fun createRequest(builder: FlatBufferBuilder, accountAppearancesOffset: Int): Int {
            builder.startTable(1)
            addAccountAppearances(builder, accountAppearancesOffset)
            return endRequest(builder)
        }

        fun addAccountAppearances(builder: FlatBufferBuilder, accountAppearances: Int) =
            builder.addOffset(0, accountAppearances, 0) /* accountAppearances*/

        fun createAccountAppearancesVector(
            builder: FlatBufferBuilder,
            data: IntArray
        ): Int {
            builder.startVector(4, data.size, 4)
            // The builder writes back to front, so adding from the last element keeps data order;
            // an empty array gives an empty vector.
            for (i in data.size - 1 downTo 0) {
                builder.addOffset(data[i])
            }
            return builder.endVector()
        }

        fun endRequest(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            builder.required(o, 4) // accountAppearances
            return o
        }
    }
}
