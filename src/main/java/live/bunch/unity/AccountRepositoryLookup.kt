/*
 * Defers getting an AccountRepository from Koin until invoke is called, and looks it up again on
 * every call using the stored qualifier and parameters.
 */
package live.bunch.unity

import live.bunch.repository.account.AccountRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Account Repository
class AccountRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AccountRepository> {
    /**
     * A KoinScopeComponent resolves from its own scope; any other component resolves from the Koin
     * root scope.
     */
    override fun invoke(): AccountRepository =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(AccountRepository::class, qualifier, parameters)
}
