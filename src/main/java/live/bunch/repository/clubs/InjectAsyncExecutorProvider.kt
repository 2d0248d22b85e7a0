package live.bunch.repository.clubs

import live.bunch.coroutines.executor.AsyncExecutorProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope when it has one, otherwise from the root scope
internal fun KoinComponent.injectAsyncExecutorProvider(
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null
): Lazy<AsyncExecutorProvider> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
        .get(AsyncExecutorProvider::class, qualifier, parameters)
}
