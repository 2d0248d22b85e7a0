/*
 * Provides a DestinationResolver on demand, resolving it from Koin each time the function is
 * called instead of once when the provider is built.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.managers.navigation.DestinationResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ResolveDestinationResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DestinationResolver {
    /**
     * The lookup scope is picked per call, the component's own scope for a KoinScopeComponent and
     * otherwise the root scope, where Koin throws if nothing matches.
     */
    override fun invoke(): DestinationResolver =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(DestinationResolver::class, qualifier, parameters)
}
