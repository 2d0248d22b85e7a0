/*
 * Declares the contract for reading the party media settings as a flow and writing them.
 */
package live.bunch.repository.media_settings

import kotlinx.coroutines.flow.Flow

import live.bunch.model.PartyMediaSettings

interface MediaSettingsRepository {
    fun getMediaSettings(): Flow<PartyMediaSettings>

    suspend fun setMediaSettings(mediaSettings: PartyMediaSettings)
}
