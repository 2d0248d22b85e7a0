/*
 * Resolves an AsyncExecutorProvider from Koin whenever the function is invoked, so the lookup
 * happens at call time instead of when the injector is built.
 */
package live.bunch.viewmodel.party

import live.bunch.coroutines.executor.AsyncExecutorProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ParticipantAsyncExecutorProviderInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AsyncExecutorProvider {

    override fun invoke(): AsyncExecutorProvider {
        // A KoinScopeComponent resolves from its own scope; any other component uses the root
        // scope. The qualifier and parameters, either of which may be null, pass through
        // unchanged.
        val koinScope = if (component is KoinScopeComponent) {
            component.scope
        } else component.getKoin().scopeRegistry.rootScope
        return koinScope.get(qualifier = qualifier, parameters = parameters)
    }
}
