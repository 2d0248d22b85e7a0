/*
 * Wraps a Koin lookup of ContextualHomeViewModel.Navigator in a Function0, so dependents can hold
 * the provider and fetch the navigator when needed.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * injectTarget decides the scope, and qualifier and parameters are forwarded unchanged to get.
 */
class ContextualHomeNavigatorProvider(
    private val injectTarget: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<ContextualHomeViewModel.Navigator> {
    /**
     * Scoped targets use their own scope, and plain KoinComponents use the root scope of their
     * Koin instance.
     */
    override operator fun invoke(): ContextualHomeViewModel.Navigator =
        (if (injectTarget is KoinScopeComponent) injectTarget.scope else injectTarget.getKoin().scopeRegistry.rootScope).get<ContextualHomeViewModel.Navigator>(
            clazz = ContextualHomeViewModel.Navigator::class,
            qualifier = qualifier,
            parameters = parameters,
        )
}
