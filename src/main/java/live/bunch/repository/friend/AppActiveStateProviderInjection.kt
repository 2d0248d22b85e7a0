/*
 * Resolves an AppActiveStateProvider from Koin each time it is invoked, so whoever holds this
 * function defers the lookup until they need the instance.
 */
package live.bunch.repository.friend

import live.bunch.core.AppActiveStateProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Accessor for [AppActiveStateProvider].
 */
class AppActiveStateProviderInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AppActiveStateProvider {

    override fun invoke(): AppActiveStateProvider {
        // Scope-aware components resolve in their own scope; all others use the root scope.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(AppActiveStateProvider::class, qualifier, parameters)
    }

}
