/*
 * Supplies an AccountApi from Koin as a plain function, resolving it anew on every invoke call
 * rather than holding on to it.
 */
package live.bunch.repository.chat

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import live.bunch.network.account.AccountApi

internal class AccountApiLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AccountApi {

    override fun invoke(): AccountApi {
        // Scope-aware components resolve from their own scope; any other component falls back to
        // the root scope.
        val scope =
            (component as? KoinScopeComponent)?.scope
                ?: component.getKoin().scopeRegistry.rootScope

        return scope.get<AccountApi>(qualifier = qualifier, parameters = parameters)
    }

}
