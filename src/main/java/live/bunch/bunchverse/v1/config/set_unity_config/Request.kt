/*
 * Builds a set-unity-config request: createRequest opens a two-slot table, adds the app id offset
 * and the build type byte, and closes it via endRequest.
 */
package live.bunch.bunchverse.v1.config.set_unity_config

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {
    companion object {
        fun createRequest(builder: FlatBufferBuilder, buildType: Byte, quantumAppIdOffset: Int): Int {
            builder.startTable(2)
            addQuantumAppId(builder, quantumAppIdOffset)
            addBuildType(builder, buildType)
            return endRequest(builder)
        }

        fun addBuildType(builder: FlatBufferBuilder, buildType: Byte) =
            builder.addByte(0, buildType, 0)

        fun addQuantumAppId(builder: FlatBufferBuilder, quantumAppId: Int) =
            builder.addOffset(1, quantumAppId, 0)

        fun endRequest(builder: FlatBufferBuilder): Int {
            // No field is checked as required here, so a request with no app id still ends without
            // error.
            val o = builder.endTable()
            return o
        }
    }
}
