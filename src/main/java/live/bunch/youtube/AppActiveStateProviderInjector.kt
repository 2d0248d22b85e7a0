/*
 * Resolves an AppActiveStateProvider from Koin when invoked, using the component's own scope if it
 * is a KoinScopeComponent and the root scope otherwise.
 */
package live.bunch.youtube

import live.bunch.core.AppActiveStateProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class AppActiveStateProviderInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AppActiveStateProvider {
    override fun invoke(): AppActiveStateProvider {
        // The lookup runs again on every invoke, passing the qualifier and parameters captured at
        // construction each time.
        return ((component as? KoinScopeComponent)?.scope
            ?: component.getKoin().scopeRegistry.rootScope)
            .get(
                clazz = AppActiveStateProvider::class,
                qualifier = qualifier,
                parameters = parameters
            )
    }
}
