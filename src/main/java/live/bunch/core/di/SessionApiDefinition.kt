/*
 * Decorates the SessionApi resolved from the scope with the ApiMiddleware registered under the
 * qualifier "network-api-middleware", using withMiddleware.
 */
package live.bunch.core.di

import live.bunch.middleware.ApiMiddleware
import live.bunch.network.session.SessionApi
import live.bunch.network.session.withMiddleware

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SessionApiDefinition: Function2<Scope, ParametersHolder, SessionApi> {
    /**
     * The middleware lookup is qualified, so a binding under exactly that name must exist.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SessionApi =
        scope.get<SessionApi>().withMiddleware(scope.get<ApiMiddleware>(named("network-api-middleware")))
}
