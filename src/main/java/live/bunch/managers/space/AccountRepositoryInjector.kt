/*
 * Supplies AccountRepository on demand: each invoke looks it up in Koin with the stored qualifier
 * and optional parameter supplier.
 */
package live.bunch.managers.space

import live.bunch.repository.account.AccountRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AccountRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> AccountRepository {

    override fun invoke(): AccountRepository {
        // The lookup runs in the component's own scope when it has one, else in the root scope,
        // and it is repeated on every call because no result is kept.
        return (if(component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }).get(AccountRepository::class, qualifier, function)
    }
}
