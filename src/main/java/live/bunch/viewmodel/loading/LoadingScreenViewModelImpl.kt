/*
 * Provides the loading screen's status text, state and Unity visibility as flows. When detailed
 * loading is enabled, the status streams Unity bridge log lines from the session manager with
 * their prefix shortened. Otherwise the status is a single null. State and visibility come
 * straight from injected collaborators.
 */
package live.bunch.viewmodel.loading

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.core.FeatureFlags
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class LoadingScreenViewModelImpl(override val scope: Scope) : LoadingScreenViewModel, KoinScopeComponent {

    private val unityNavigationCoordinator by inject<UnityNavigationCoordinator>()
    private val loadingScreenHelper by inject<LoadingScreenViewModelHelper>()
    private val unityBridge by inject<UnityBridge>()
    private val featureFlags by inject<FeatureFlags>()

    override val statusDescription: Flow<String?> =
        if (featureFlags.isDetailedLoadingEnabled) {
            channelFlow {
                val disposable = unityBridge.addLogEventListener { log ->
                    trySend(log)
                }
                // Each collector registers its own log listener, and that listener is removed here
                // when its collection ends.
                awaitClose { disposable.remove() }
            }
                .filter { it.startsWith("[QuantumSessionManager ") }
                .map { it.replace("[QuantumSessionManager ", "[") }
                .onStart { emit("Waiting for Unity bridge...") }
        } else {
            flowOf(null)
        }

    override val state: Flow<LoadingScreenState>
        get() = loadingScreenHelper.state

    override val isUnityVisible: Flow<Boolean>
        get() = unityNavigationCoordinator.isConfigured
}
