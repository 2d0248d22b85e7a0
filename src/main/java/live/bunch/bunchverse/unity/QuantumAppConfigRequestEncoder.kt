/*
 * Encodes the set-quantum-app-config request from the app id and custom-auth flag given at
 * construction, and returns the offset of the built table.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.config.set_quantum_app_config.Request
import live.bunch.model.QuantumAppId

internal class QuantumAppConfigRequestEncoder(
    private val quantumAppId: QuantumAppId,
    private val requiresCustomAuth: Boolean
) : (FlatBufferBuilder) -> Int {

    override fun invoke(builder: FlatBufferBuilder): Int {
        return Request.createRequest(
            builder,
            quantumAppIdOffset = builder.createString(quantumAppId.id),
            requiresCustomAuth = requiresCustomAuth
        )
    }
}
