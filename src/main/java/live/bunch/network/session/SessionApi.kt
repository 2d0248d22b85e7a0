/*
 * Contract for checking the client version and service availability, and for turning a flow of
 * session update requests into responses.
 */
package live.bunch.network.session

import kotlinx.coroutines.flow.Flow
import live.bunch.model.ClientVersionStatus
import live.bunch.network.ApiResult

interface SessionApi {
    suspend fun checkClientVersion(): ApiResult<ClientVersionStatus>
    suspend fun serviceAvailability(): ApiResult<Unit>

    fun sessionUpdates(requests: Flow<SessionUpdateRequest>): Flow<SessionUpdateResponse>
}
