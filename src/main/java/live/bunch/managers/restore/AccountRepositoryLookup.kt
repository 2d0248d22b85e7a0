/*
 * Resolves an AccountRepository from Koin on each invoke, so it can act as a deferred supplier,
 * for example one handed to lazy.
 */
package live.bunch.managers.restore

import live.bunch.repository.account.AccountRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class AccountRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AccountRepository> {
    override fun invoke(): AccountRepository {
        // Looks in the component's own scope when it has one, otherwise in the root scope; Koin
        // throws if no matching definition exists there.
        val lookupScope = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
        return lookupScope.get(AccountRepository::class, qualifier, parameters)
    }
}
