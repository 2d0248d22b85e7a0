/*
 * Koin definition that ignores its scope and parameters and returns the CoroutineScope given to
 * its constructor on every call.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InAppNotificationViewModelScopeFactory(
        private val scope: CoroutineScope
) : (Scope, ParametersHolder) -> CoroutineScope {
    
    override fun invoke(scoped: Scope, it: ParametersHolder): CoroutineScope = scope
}
