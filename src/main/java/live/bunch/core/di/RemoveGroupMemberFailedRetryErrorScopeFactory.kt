/*
 * Koin definition for RemoveGroupMemberFailedRetryErrorModule that returns the coroutine scope it
 * was built with on every resolution, ignoring Koin scope and parameters.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RemoveGroupMemberFailedRetryErrorScopeFactory(private val scope: CoroutineScope) : (Scope, ParametersHolder) -> CoroutineScope {
    override fun invoke(scoped: Scope, parametersHolder: ParametersHolder): CoroutineScope {
        return scope
    }
}
