/*
 * Provides a UnityNavigationCoordinator by looking it up in Koin whenever it is invoked, using the
 * component's scope if it has one and the root scope if not.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UnityNavigationCoordinatorProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UnityNavigationCoordinator {

    override fun invoke(): UnityNavigationCoordinator {
        // A definition declared inside a scope is reachable only through that scope, so scope
        // components are not sent to the root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(
            clazz = UnityNavigationCoordinator::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }

}
