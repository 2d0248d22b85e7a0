/*
 * Resolves the AccountApi bound in the Koin scope and wraps it with the middleware registered
 * under the "network-api-middleware" qualifier.
 */
package live.bunch.core.di

import live.bunch.middleware.ApiMiddleware
import live.bunch.network.account.AccountApi
import live.bunch.network.account.withMiddleware
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

val AccountApiDefinition: Scope.(ParametersHolder) -> AccountApi = {
    get<AccountApi>()
            .withMiddleware(get<ApiMiddleware>(named("network-api-middleware")))
}
