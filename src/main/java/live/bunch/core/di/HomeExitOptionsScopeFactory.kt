/*
 * Returns the coroutine scope given to the constructor on every call, in the shape of a Koin
 * definition, ignoring both arguments.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HomeExitOptionsScopeFactory(
    private val scope: CoroutineScope,
): (Scope, ParametersHolder) -> CoroutineScope {
    
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): CoroutineScope {
        return scope
    }
}
