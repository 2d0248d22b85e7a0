/*
 * Looks up an AccountRepository through Koin on every invoke, so a caller can hold this object as
 * a () -> AccountRepository and put off the lookup.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.repository.account.AccountRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectAccountRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AccountRepository> {
    override operator fun invoke(): AccountRepository {
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            // A plain KoinComponent has no scope of its own, so the root scope of its Koin
            // instance answers the request.
            component.getKoin().scopeRegistry.rootScope
        }.get(
            AccountRepository::class,
            qualifier,
            parameters
        )
    }
}
