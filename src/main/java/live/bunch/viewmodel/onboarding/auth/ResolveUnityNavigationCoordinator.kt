/*
 * Resolves a UnityNavigationCoordinator from Koin each time it is called rather than once at
 * construction, so callers can hold it as a deferred provider.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ResolveUnityNavigationCoordinator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UnityNavigationCoordinator {
    /**
     * A KoinScopeComponent looks up in its own scope, so scoped definitions are found; any other
     * component falls back to the global root scope.
     */
    override fun invoke(): UnityNavigationCoordinator =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(UnityNavigationCoordinator::class, qualifier, parameters)
}
