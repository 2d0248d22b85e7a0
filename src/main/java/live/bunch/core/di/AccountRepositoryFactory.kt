/*
 * Builds the account repository for Koin and starts it before returning it.
 */
package live.bunch.core.di

import live.bunch.repository.account.AccountRepository
import live.bunch.repository.account.AccountRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AccountRepositoryFactory: (Scope, ParametersHolder) -> AccountRepository = { _: Scope, _: ParametersHolder ->
    AccountRepositoryImpl().also {
        // Callers never receive an instance that has not been started.
        it.start()
    }
}
