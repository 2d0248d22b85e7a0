/*
 * Returns a DestinationResolver looked up through Koin each time it is called, using the qualifier
 * and parameters given at construction.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.managers.navigation.DestinationResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectDestinationResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DestinationResolver {
    override fun invoke(): DestinationResolver {
        // Prefers the component's own scope when it is a KoinScopeComponent, and otherwise the
        // root scope of its Koin instance.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(DestinationResolver::class, qualifier, parameters)
    }
}
