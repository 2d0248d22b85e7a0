/*
 * Supplies Koin with the AccessTokenRenewer, built as an AccessTokenRenewerImpl whose dependencies
 * are all resolved from the scope passed in.
 */
package live.bunch.core.di

import live.bunch.network.util.AccessTokenRenewer
import live.bunch.repository.account.AccessTokenRenewerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccessTokenRenewerDefinition : Function2<Scope, ParametersHolder, AccessTokenRenewer> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AccessTokenRenewer {
        // The failure listeners are wrapped in lazy, so TokenRenewFailureListenersProvider(scope)
        // runs only when the renewer first reads them, not while it is being constructed.
        return AccessTokenRenewerImpl(
            accountStorage = scope.get(),
            accountApi = scope.get(),
            onTokenFailedToRenewListeners = lazy(TokenRenewFailureListenersProvider(scope)),
            scope = scope.get()
        )
    }
}
