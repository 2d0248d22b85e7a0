/*
 * Stores party media settings through DbAccess. Writes go through runAsync, and reads come from
 * watchAsync as a stream of PartyMediaSettings.
 */
package live.bunch.storage.media_settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import live.bunch.model.PartyMediaSettings
import live.bunch.storage.DbAccess

class MediaSettingsStorageImpl(
    private val dbAccess: DbAccess,
): MediaSettingsStorage {
    override suspend fun clearStorage() {
        dbAccess.runAsync {
            it.mediaSettingsQueries.clear()
        }
    }

    override suspend fun setMediaSettings(mediaSettings: PartyMediaSettings) {
        dbAccess.runAsync {
            // The four PartyMediaSettings properties are passed as named arguments to the
            // snake_case query columns.
            it.mediaSettingsQueries.setMediaSettings(
                microphone_disabled = mediaSettings.microphoneDisabled,
                camera_disabled = mediaSettings.cameraDisabled,
                camera_type = mediaSettings.cameraType,
                mute_others = mediaSettings.muteOthers,
            )
        }
    }

    /**
     * Only the first returned row is used, so an empty result maps to null.
     */
    override fun getMediaSettings(): Flow<PartyMediaSettings?> =
        dbAccess
            .watchAsync {
                it.mediaSettingsQueries.getMediaSettings()
            }
            .map { mediaSettings ->
                mediaSettings.firstOrNull()?.let {
                    // Rebuilds the model from the same four columns that setMediaSettings writes.
                    PartyMediaSettings(
                        microphoneDisabled = it.microphone_disabled,
                        cameraDisabled = it.camera_disabled,
                        cameraType = it.camera_type,
                        muteOthers = it.mute_others,
                    )
                }
            }
            .distinctUntilChanged()

}
