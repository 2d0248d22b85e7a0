/*
 * Supplies a TimestampProvider as a no-argument function: nothing is resolved until invoke, and
 * each invoke repeats the Koin lookup.
 */
package live.bunch.repository.shop

import live.bunch.platform.TimestampProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the provider from the component's own scope, or from the root scope otherwise.
class ShopRepositoryImplInjectTimestampProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> TimestampProvider {
    override fun invoke(): TimestampProvider {
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        // The qualifier and parameters may be null and are forwarded as given to pick among
        // TimestampProvider definitions.
        return scope.get(TimestampProvider::class, qualifier, parameters)
    }
}
