/*
 * Supplies UnityNavigationCoordinator from Koin as a no-argument function, and makes the scope
 * choice and the lookup on each call.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UnityNavigationCoordinatorInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> UnityNavigationCoordinator {

    override fun invoke(): UnityNavigationCoordinator {
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        // Null parameters pass nothing to the definition, and a missing definition makes Koin
        // throw instead of returning null.
        return scope.get(
            UnityNavigationCoordinator::class,
            qualifier,
            parameters
        )
    }
}
