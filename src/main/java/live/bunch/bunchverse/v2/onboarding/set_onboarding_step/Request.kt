/*
 * Builds a one-field FlatBuffers request carrying a step byte, and createRequest opens, fills and
 * closes the table in a single call.
 */
package live.bunch.bunchverse.v2.onboarding.set_onboarding_step

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {

    companion object {
        fun createRequest(builder: FlatBufferBuilder, step: Byte) : Int {
            builder.startTable(1)
            addStep(builder, step)
            return endRequest(builder)
        }
        /**
         * This is slot 0 with default 0, so by default a step of 0 is omitted and reads back as 0.
         */
        fun addStep(builder: FlatBufferBuilder, step: Byte) = builder.addByte(0, step, 0)
        fun endRequest(builder: FlatBufferBuilder): Int = builder.endTable()
    }
}
