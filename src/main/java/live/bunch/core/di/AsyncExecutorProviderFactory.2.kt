package live.bunch.core.di

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.repository.APP_WIDE_TRACKING_ASYNC_OPERATIONS
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that hands out the app-wide instance registered under
 * APP_WIDE_TRACKING_ASYNC_OPERATIONS instead of building a new provider, so all callers share it.
 */
internal object AsyncExecutorProviderFactory : (Scope, ParametersHolder) -> AsyncExecutorProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AsyncExecutorProvider {
        return scope.get(
            qualifier = APP_WIDE_TRACKING_ASYNC_OPERATIONS,
            clazz = AsyncExecutorProvider::class,
        )
    }
}
