/*
 * Builds UnityNavigationCoordinatorImpl from the UnityBridge, a CoroutineScope and two values
 * taken out of other bindings rather than the bindings themselves. UnityConfig is resolved once
 * into a local, so only its unityBuildType reaches the coordinator. The QuantumAppIdProvider
 * contributes just its quantumAppIdFlow property.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.bunchverse.unity.UnityBridge
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinatorImpl
import live.bunch.model.UnityConfig
import live.bunch.network.QuantumAppIdProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnityNavigationCoordinatorFactory : Function2<Scope, ParametersHolder, UnityNavigationCoordinator> {
    override fun invoke(koinScope: Scope, params: ParametersHolder): UnityNavigationCoordinator {
        // The config is looked up before the constructor arguments, so a missing UnityConfig fails
        // invoke before the bridge or scope are resolved.
        val unityConfig = koinScope.get<UnityConfig>(
            qualifier = null,
            parameters = null,
        )
        return UnityNavigationCoordinatorImpl(
            unityBridge = koinScope.get<UnityBridge>(
                qualifier = null,
                parameters = null,
            ),
            unityBuildType = unityConfig.unityBuildType,
            scope = koinScope.get<CoroutineScope>(
                qualifier = null,
                parameters = null,
            ),
            quantumIdProvider = koinScope.get<QuantumAppIdProvider>(
                qualifier = null,
                parameters = null,
            ).quantumAppIdFlow,
        )
    }
}
