/*
 * Fetches UnityNavigationCoordinator from Koin on each invocation, choosing the scope by whether
 * the injection target is a KoinScopeComponent.
 */
package live.bunch.viewmodel.party

import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Both qualifier and parameters are optional and are passed to Koin as given.
 */
class UnityNavigationCoordinatorProvider(
    private val injectTarget: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<UnityNavigationCoordinator> {
    /**
     * Koin throws if no definition matches the type and qualifier in the chosen scope.
     */
    override operator fun invoke(): UnityNavigationCoordinator =
        (if (injectTarget is KoinScopeComponent) injectTarget.scope else injectTarget.getKoin().scopeRegistry.rootScope).get<UnityNavigationCoordinator>(
            clazz = UnityNavigationCoordinator::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
