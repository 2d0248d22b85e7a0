/*
 * Exposes the current app id both as a nullable value and as a flow.
 */
package live.bunch.network

import kotlinx.coroutines.flow.Flow
import live.bunch.model.QuantumAppId

interface QuantumAppIdProvider {
    val quantumAppId: String?
    val quantumAppIdFlow: Flow<QuantumAppId?>
}
