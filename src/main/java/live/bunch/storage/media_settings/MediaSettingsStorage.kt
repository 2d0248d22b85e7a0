/*
 * Declares how party media settings are cleared, written, and read back as a nullable Flow.
 */
package live.bunch.storage.media_settings

import kotlinx.coroutines.flow.Flow
import live.bunch.model.PartyMediaSettings

interface MediaSettingsStorage {
    suspend fun clearStorage()
    suspend fun setMediaSettings(mediaSettings: PartyMediaSettings)
    fun getMediaSettings(): Flow<PartyMediaSettings?>
}
