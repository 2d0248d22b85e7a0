package live.bunch.repository.space

import live.bunch.coroutines.executor.AsyncExecutorProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope if it has one, otherwise from the root scope.
class InjectAsyncExecutorProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AsyncExecutorProvider> {
    /**
     * Nothing is memoized here, so wrap the call in a lazy delegate if repeated resolution is
     * costly or must be stable.
     */
    override fun invoke(): AsyncExecutorProvider = (component as? KoinScopeComponent)?.let {
        // The scope is preferred so per-scope executor providers override the root one.
        it.scope.get<AsyncExecutorProvider>(qualifier, parameters)
    } ?: component.getKoin().get<AsyncExecutorProvider>(qualifier, parameters)

}
