package live.bunch.platform

import kotlinx.coroutines.flow.Flow

/**
 * Describes whether user is currently active by checking if the
 * device screen is turned on and whether the screen is locked.
 */
interface DeviceActiveStateProvider {
    /**
     * Emits false whenever the screen is off and only checks the lock state while it is on.
     */
    val isDeviceActive: Flow<Boolean>
}
