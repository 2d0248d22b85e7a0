/*
 * Stores one app id and mirrors it into a state flow, so readers can either read quantumAppId
 * directly or observe quantumAppIdFlow.
 */
package live.bunch.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import live.bunch.model.QuantumAppId

class QuantumConfigHolder : QuantumAppIdProvider {

    private var quantumConfig: QuantumConfig? = null
    override val quantumAppId: String?
        get() {
            return quantumConfig?.appId
        }

    private val _quantumAppIdFlow = MutableStateFlow<QuantumAppId?>(null)
    override val quantumAppIdFlow: Flow<QuantumAppId?> = _quantumAppIdFlow

    /**
     * Passing null clears both the config and the flow, and the flow holds null until the first
     * call.
     */
    fun setQuantumAppId(appId: String?) {
        quantumConfig = appId?.let { QuantumConfig(it) }
        _quantumAppIdFlow.value = appId?.let { QuantumAppId(it) }
    }
}
