/*
 * Gives callers a factory rather than an instance, so the coordinator is looked up from Koin only
 * when the lambda is invoked, and afresh on each invocation.
 */
package live.bunch.viewmodel.space.customize_home

import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal fun KoinComponent.unityNavigationCoordinatorInjection(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
): () -> UnityNavigationCoordinator {
    val component = this
    return {
        // Resolve from the component's own scope when it has one, otherwise from the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The optional qualifier and parameters pass straight through to Koin, which throws if no
        // matching definition is found.
        scope.get(UnityNavigationCoordinator::class, qualifier, parameters)
    }
}
