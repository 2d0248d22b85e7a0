/*
 * Provides ExploreModuleViewModel.Navigator from Koin when invoked, choosing the scope from the
 * injection target and passing the qualifier and parameters through.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.space.ExploreModuleViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Construction resolves nothing, so a missing definition shows up only when invoke is called.
 */
class ExploreModuleNavigatorProvider(
    private val injectTarget: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ExploreModuleViewModel.Navigator> {
    /**
     * The target's own scope is used when it implements KoinScopeComponent, and the root scope
     * otherwise.
     */
    override operator fun invoke(): ExploreModuleViewModel.Navigator =
        (if (injectTarget is KoinScopeComponent) injectTarget.scope else injectTarget.getKoin().scopeRegistry.rootScope).get<ExploreModuleViewModel.Navigator>(
            clazz = ExploreModuleViewModel.Navigator::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
