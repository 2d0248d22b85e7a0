/*
 * Emits a single Unity-initialization signal in one of two modes, chosen from a feature flag and
 * an A/B test flow. In on-demand mode the init coroutine waits for the listener's request;
 * otherwise onReadyForUnity emits. Dependencies resolve lazily from the given Koin scope.
 */
package live.bunch.viewmodel

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.navigation.UnityInitializationListener
import live.bunch.core.FeatureFlags
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isOnDemandUnityEnabled
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Bunchverse (Unity) initialization is requested through the [MainViewModel] and the
 * [live.bunch.bunchverse.unity.navigation.UnityInitializationListener].
 */
class MainViewModelImpl(override val scope: Scope) : MainViewModel, KoinScopeComponent {
    private val logger = Logger.withTag("MainViewModelImpl")
    private val featureFlags by inject<FeatureFlags>()
    private val abTestingRepository by inject<AbTestingRepository>()
    private val coroutineScope by inject<CoroutineScope>()
    private val unityInitializationListener by inject<UnityInitializationListener>()

    /**
     * With the flag off this is always false; with it on, the A/B test value decides the mode.
     */
    private val isOnDemandUnityEnabled = if (featureFlags.isOnDemandUnityEnabled()) {
        abTestingRepository.isOnDemandUnityEnabled().map { it }
    } else {
        flowOf(false)
    }

    /**
     * Replay of 1 lets collectors that subscribe after the emission still receive the request.
     */
    override val unityInitializeRequested = MutableSharedFlow<Unit>(replay = 1)

    init {
        // On demand: initialize only once the listener asks for it.
        coroutineScope.launch {
            if (isOnDemandUnityEnabled.first()) {
                // take(1) forwards only the first listener request, so this path emits at most
                // once.
                unityInitializationListener.unityInitializeRequested
                    .take(1)
                    .collect {
                        logger.d { "Initialize Unity Request Received -- initializing" }
                        unityInitializeRequested.tryEmit(Unit)
                    }
            }
        }
    }

    override fun onReadyForUnity() {
        coroutineScope.launch {
            // In on-demand mode this call does nothing, since the init coroutine emits instead.
            if (!isOnDemandUnityEnabled.first()) {
                logger.d { "Initializing Unity onReady" }
                unityInitializeRequested.tryEmit(Unit)
            }
        }
    }
}
