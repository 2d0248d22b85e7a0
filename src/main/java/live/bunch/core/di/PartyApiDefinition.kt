/*
 * Decorates the PartyApi resolved from the scope with the ApiMiddleware registered under the
 * qualifier "network-api-middleware", using withMiddleware.
 */
package live.bunch.core.di

import live.bunch.middleware.ApiMiddleware
import live.bunch.network.party.PartyApi
import live.bunch.network.party.withMiddleware

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object PartyApiDefinition: Function2<Scope, ParametersHolder, PartyApi> {
    /**
     * Both lookups must succeed, or Koin fails this resolution.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PartyApi =
        scope.get<PartyApi>().withMiddleware(scope.get<ApiMiddleware>(named("network-api-middleware")))
}
