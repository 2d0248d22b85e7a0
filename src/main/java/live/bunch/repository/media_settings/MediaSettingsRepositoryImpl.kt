/*
 * Backs the media settings contract with MediaSettingsStorage. Writes pass straight through, and
 * reads map any null the storage emits to a fixed default, so collectors always get a value.
 * Identity changes act on the same storage by clearing it.
 */
package live.bunch.repository.media_settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import live.bunch.model.AccountId
import live.bunch.model.CameraType
import live.bunch.model.PartyMediaSettings
import live.bunch.repository.IdentityListener
import live.bunch.storage.media_settings.MediaSettingsStorage

class MediaSettingsRepositoryImpl(
    internal val storage: MediaSettingsStorage,
    private val scope: CoroutineScope
) : MediaSettingsRepository, IdentityListener {
    // Falls back to default settings when nothing has been stored yet
    override fun getMediaSettings(): Flow<PartyMediaSettings> =
        storage.getMediaSettings().map { mediaSettings ->
            mediaSettings ?: PartyMediaSettings(
                false,
                false,
                CameraType.UNSPECIFIED,
                false
            )
        }

    override suspend fun setMediaSettings(mediaSettings: PartyMediaSettings) =
        storage.setMediaSettings(mediaSettings)

    override fun onIdentityChanged(accountId: AccountId?, fromLocalAuth: Boolean) {
        // Runs on the injected scope, so the listener returns at once. Only a null account id
        // clears storage, after which reads emit the default.
        scope.launch {
            if (accountId == null) {
                storage.clearStorage()
            }
        }
    }
}
