/*
 * Defines the assistant chat: a stream of the message history, a prompt that returns text replies,
 * and a way to end the session.
 */
package live.bunch.repository.dash

import kotlinx.coroutines.flow.Flow

import live.bunch.model.dash.DashMessage
import live.bunch.network.ApiResult

interface DashAssistantRepository {
    fun getMessages(): Flow<List<DashMessage>>
    suspend fun prompt(input: String): ApiResult<List<String>>
    suspend fun endSession(): ApiResult<Unit>
}
