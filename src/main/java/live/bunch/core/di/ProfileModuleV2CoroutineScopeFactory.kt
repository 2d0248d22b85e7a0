/*
 * A Koin definition function that ignores the resolving scope and its parameters.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfileModuleV2CoroutineScopeFactory(private val scope: CoroutineScope): Function2<Scope, ParametersHolder, CoroutineScope> {
    override fun invoke(scope: Scope, params: ParametersHolder): CoroutineScope {
        // Returns the coroutine scope given to the constructor; this is needed because the
        // parameter also named scope shadows the property.
        return this.scope
    }
}
