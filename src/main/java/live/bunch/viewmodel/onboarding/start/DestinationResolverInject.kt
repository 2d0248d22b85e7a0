/*
 * Acts as a lazy supplier of DestinationResolver: each call picks a Koin scope from the component
 * and asks that scope for the instance.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.managers.navigation.DestinationResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DestinationResolverInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> DestinationResolver {

    override fun invoke(): DestinationResolver {
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        // Null parameters mean no injection parameters reach the definition, and a null qualifier
        // selects the unqualified definition.
        return scope.get(
            DestinationResolver::class,
            qualifier,
            parameters
        )
    }
}
