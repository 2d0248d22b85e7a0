/*
 * Exposes the app's active and picture-in-picture states as boolean flows.
 */
package live.bunch.core

import kotlinx.coroutines.flow.Flow

interface AppActiveStateProvider {
    fun isAppActive(): Flow<Boolean>
    fun isInPictureInPictureMode(): Flow<Boolean>
}
