package live.bunch.platform

import kotlinx.coroutines.flow.Flow

/**
 * Emits true while a matching network is available.
 */
interface NetworkStatusHelper {
    val isConnectedToNetwork: Flow<Boolean>

    /** Emits true while a cellular network with internet (a SIM with mobile data) is available. */
    val hasCellularData: Flow<Boolean>
}
