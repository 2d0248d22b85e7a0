/*
 * Declares the contract for requesting Unity initialization: a readiness callback and a stream of
 * requests.
 */
package live.bunch.viewmodel

import kotlinx.coroutines.flow.Flow

/**
 * Bunchverse (Unity) initialization is requested through the [MainViewModel] and the
 * [live.bunch.bunchverse.unity.navigation.UnityInitializationListener].
 */
interface MainViewModel {
    fun onReadyForUnity()

    val unityInitializeRequested: Flow<Unit>
}
