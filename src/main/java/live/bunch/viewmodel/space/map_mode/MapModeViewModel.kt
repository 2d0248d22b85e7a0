/*
 * Declares the map-mode screen's callbacks and a navigator that opens map mode for a space.
 */
package live.bunch.viewmodel.space.map_mode

import live.bunch.model.space.SpaceId

interface MapModeViewModel {
    fun onReadyForUnity()

    fun onBackTapped()

    interface Navigator {
        suspend fun navigateToMapMode(spaceId: SpaceId)
    }
}
