package live.bunch.platform

import kotlinx.coroutines.flow.Flow

/**
 * Volume is given as a 0..1 fraction instead of device-specific steps.
 */
interface AudioVolumeHelper {
    /**
     * @return volume value in range 0..1
     */
    val musicVolume: Flow<Float>

    /**
     * @param volume should be in range 0..1
     */
    fun setMusicVolume(volume: Float)
}
