/*
 * Supplies a UnityNavigationCoordinator by asking Koin when the function is invoked, so resolution
 * waits until the coordinator is first used.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class UnityNavigationCoordinatorProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UnityNavigationCoordinator {
    override fun invoke(): UnityNavigationCoordinator {
        // A KoinScopeComponent resolves from its own scope; any other component resolves from the
        // root scope of its Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
