/*
 * Read side: flows replaying Unity start requests and opt-in state.
 */
package live.bunch.bunchverse.unity.navigation

import kotlinx.coroutines.flow.Flow

interface UnityInitializationListener {
    val unityInitializeRequested: Flow<Unit>
    val unityOptedIn: Flow<Boolean>
}
