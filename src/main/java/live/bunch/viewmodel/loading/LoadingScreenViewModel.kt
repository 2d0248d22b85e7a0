/*
 * Exposes loading state, an optional status text and Unity visibility as flows.
 */
package live.bunch.viewmodel.loading

import kotlinx.coroutines.flow.Flow

interface LoadingScreenViewModel {
    val state: Flow<LoadingScreenState>
    val statusDescription: Flow<String?>
    val isUnityVisible: Flow<Boolean>
}
