/*
 * Exposes whether initial navigation has finished as a stream of boolean updates.
 */
package live.bunch.core

import kotlinx.coroutines.flow.Flow

interface InitialNavigationStatusProvider {
    fun isInitialNavigationComplete(): Flow<Boolean>
}
