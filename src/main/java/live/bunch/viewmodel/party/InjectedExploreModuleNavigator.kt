/*
 * Wraps a Koin lookup of ExploreModuleViewModel.Navigator in a function object, so callers can
 * hold it and resolve the navigator only when they invoke it.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.space.ExploreModuleViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectedExploreModuleNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> ExploreModuleViewModel.Navigator {

    override fun invoke(): ExploreModuleViewModel.Navigator {
        // Scoped components get the navigator from their own scope, and plain KoinComponents get
        // it from the root scope.
        return with(component) {
            (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
                .get(ExploreModuleViewModel.Navigator::class, qualifier, parameters)
        }
    }

}
