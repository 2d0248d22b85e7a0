/*
 * Koin definition for ProfileSettingsModule that ignores its Koin scope and parameters and always
 * returns the coroutine scope captured at construction.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProfileSettingsScopeFactory(private val scope: CoroutineScope) : (Scope, ParametersHolder) -> CoroutineScope {
    override fun invoke(scoped: Scope, parametersHolder: ParametersHolder): CoroutineScope {
        return scope
    }
}
