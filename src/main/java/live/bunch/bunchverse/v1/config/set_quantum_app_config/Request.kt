/*
 * Builds a set-quantum-app-config request: createRequest opens a two-slot table, writes the app id
 * offset and auth flag, and closes it via endRequest.
 */
package live.bunch.bunchverse.v1.config.set_quantum_app_config

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {
    companion object {
        fun createRequest(
            builder: FlatBufferBuilder,
            quantumAppIdOffset: Int,
            requiresCustomAuth: Boolean,
        ): Int {
            builder.startTable(2)
            addQuantumAppId(builder, quantumAppIdOffset)
            addRequiresCustomAuth(builder, requiresCustomAuth)
            return endRequest(builder)
        }

        fun addQuantumAppId(builder: FlatBufferBuilder, quantumAppId: Int) =
            builder.addOffset(0, quantumAppId, 0)

        fun addRequiresCustomAuth(builder: FlatBufferBuilder, requiresCustomAuth: Boolean) =
            builder.addBoolean(1, requiresCustomAuth, false)

        fun endRequest(builder: FlatBufferBuilder): Int {
            val o = builder.endTable()
            // Slot offset 4 is field 0, the app id; an offset of 0 matches the default, is not
            // written, and makes required throw.
            builder.required(o, 4)
            return o
        }
    }
}
