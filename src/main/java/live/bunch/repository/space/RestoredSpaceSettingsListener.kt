/*
 * Exposes the media settings of a restored space as a flow.
 */
package live.bunch.repository.space

import kotlinx.coroutines.flow.Flow

import live.bunch.model.PartyMediaSettings

interface RestoredSpaceSettingsListener {
    val restoredSpaceSettings: Flow<PartyMediaSettings>
}
