/*
 * Resolves an AsyncExecutorProvider from Koin each time it is invoked. It uses the component's own
 * scope when the component is a KoinScopeComponent, and the root scope otherwise.
 */
package live.bunch.viewmodel.party

import live.bunch.coroutines.executor.AsyncExecutorProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TopBarAsyncExecutorProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<AsyncExecutorProvider> {
    /**
     * This class caches nothing, so every call repeats the lookup with the stored qualifier and
     * parameters.
     */
    override fun invoke(): AsyncExecutorProvider = ((component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope)
        .get(qualifier, parameters)
}
