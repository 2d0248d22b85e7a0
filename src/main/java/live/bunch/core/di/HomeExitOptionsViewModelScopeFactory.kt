/*
 * Koin definition that ignores its scope and parameters and always returns the CoroutineScope
 * passed to its constructor.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomeExitOptionsViewModelScopeFactory(
        private val scope: CoroutineScope
) : (Scope, ParametersHolder) -> CoroutineScope {
    
    override fun invoke(scoped: Scope, it: ParametersHolder): CoroutineScope = scope
}
