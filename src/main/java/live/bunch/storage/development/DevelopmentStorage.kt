/*
 * Contract for reading and changing the saved development-mode flag.
 */
package live.bunch.storage.development

import kotlinx.coroutines.flow.Flow

interface DevelopmentStorage {
    fun isDevelopmentModeEnabled(): Flow<Boolean>
    suspend fun setDevelopmentModeEnabled(enabled: Boolean)
}
