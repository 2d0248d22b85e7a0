/*
 * Provides an AsyncExecutorProvider through a function call. The Koin lookup is deferred until
 * invoke, so construction never touches the container.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.coroutines.executor.AsyncExecutorProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectAsyncExecutorProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AsyncExecutorProvider {

    override fun invoke(): AsyncExecutorProvider {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.koin.scopeRegistry.rootScope
        }

        // The lookup runs on every call with no caching here, and a missing definition makes Koin
        // throw.
        return scope.get<AsyncExecutorProvider>(qualifier, parameters)
    }
}
