package live.bunch.platform

import kotlinx.coroutines.flow.Flow

/**
 * Emits true while a matching network is available.
 */
interface NetworkStatusHelper {
    val isConnectedToNetwork: Flow<Boolean>
}
