/*
 * Builds, on demand, the listeners for token renewal failures: the account and safety repositories
 * from the held Koin scope.
 */
package live.bunch.core.di

import live.bunch.repository.TokenRenewFailureListener
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.safety.SafetyRepository
import org.koin.core.scope.Scope

internal class TokenRenewFailureListenersProvider(private val scope: Scope) : Function0<List<TokenRenewFailureListener>> {
    /**
     * Resolution happens on every call, and either cast throws ClassCastException if the binding
     * does not implement TokenRenewFailureListener.
     */
    override fun invoke(): List<TokenRenewFailureListener> {
        return listOf(
            scope.get<AccountRepository>() as TokenRenewFailureListener,
            scope.get<SafetyRepository>() as TokenRenewFailureListener
        )
    }
}
