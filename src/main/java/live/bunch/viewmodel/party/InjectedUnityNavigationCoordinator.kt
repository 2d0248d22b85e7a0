/*
 * Resolves a UnityNavigationCoordinator through Koin when invoked, so the coordinator is not
 * looked up until a caller first needs it.
 */
package live.bunch.viewmodel.party

import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectedUnityNavigationCoordinator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> UnityNavigationCoordinator {

    override fun invoke(): UnityNavigationCoordinator {
        // The branch picks the component's scope for a KoinScopeComponent and the root scope
        // otherwise, before the typed get.
        return with(component) {
            (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
                .get(UnityNavigationCoordinator::class, qualifier, parameters)
        }
    }

}
