/*
 * Koin definition that returns the CoroutineScope captured at construction, ignoring the Koin
 * scope and parameters.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SpaceThemePreviewScopeDefinition(private val scope: CoroutineScope) :
    (Scope, ParametersHolder) -> CoroutineScope {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoroutineScope {
        // The explicit this selects the stored coroutine scope, because the Koin scope parameter
        // shadows the property.
        return this.scope
    }
}
