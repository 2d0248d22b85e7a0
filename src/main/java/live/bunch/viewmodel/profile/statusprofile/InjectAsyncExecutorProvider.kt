/*
 * Resolves an AsyncExecutorProvider from Koin whenever it is invoked, forwarding the stored
 * qualifier and parameters to the chosen scope's get.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.coroutines.executor.AsyncExecutorProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectAsyncExecutorProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AsyncExecutorProvider> {
    override operator fun invoke(): AsyncExecutorProvider {
        // The if expression yields a Scope in both branches, and get is then called on whichever
        // scope it produced.
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get(
            AsyncExecutorProvider::class,
            qualifier,
            parameters
        )
    }
}
