package live.bunch.repository.session

import kotlinx.coroutines.flow.Flow

import live.bunch.model.ClientVersionStatus

/**
 * Exposes reactive information about the current session and its connectivity state.
 */
interface SessionRepository {
    /** Status of the client version. */
    val clientVersionStatus: Flow<ClientVersionStatus>

    /** Indicates whether the session communication channel is currently connected. */
    val isConnected: Flow<Boolean>
}
