/*
 * Builds the async executor provider from three dependencies resolved in the given Koin scope.
 */
package live.bunch.core.di

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.AsyncExecutorProviderImpl
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.viewmodel.util.DefaultErrorHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The second argument is the binding qualified by NON_TRACKING_ASYNC_OPERATIONS; the third has no
 * qualifier, so Koin infers its type from the constructor parameter.
 */
internal val AsyncExecutorProviderFactory: (Scope, ParametersHolder) -> AsyncExecutorProvider = { koinScope: Scope, _: ParametersHolder ->
    AsyncExecutorProviderImpl(
        koinScope.get<DefaultErrorHandler>(),
        koinScope.get(NON_TRACKING_ASYNC_OPERATIONS),
        koinScope.get()
    )
}
