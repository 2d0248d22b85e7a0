/*
 * Acts as a deferred supplier of UnityNavigationCoordinator: nothing is resolved at construction,
 * and each invoke resolves it from Koin with the captured qualifier and parameters.
 */
package live.bunch.unity

import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// UnityNavigationCoordinator
class UnityNavigationCoordinatorLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<UnityNavigationCoordinator> {
    /**
     * The scope is picked per call: the component's own scope if it is a KoinScopeComponent,
     * otherwise the root scope.
     */
    override fun invoke(): UnityNavigationCoordinator =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(UnityNavigationCoordinator::class, qualifier, parameters)
}
