/*
 * Decorates the SpaceApi already available in the scope with the middleware bound under the name
 * network-api-middleware and returns the decorated instance.
 */
package live.bunch.core.di


import live.bunch.network.space.SpaceApi
import live.bunch.network.space.withMiddleware

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SpaceApiDefinition : Function2<Scope, ParametersHolder, SpaceApi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SpaceApi {
        // This lookup must reach a SpaceApi binding other than the one this definition supplies.
        return scope.get<SpaceApi>()
            .withMiddleware(
                middleware = scope.get(qualifier = named("network-api-middleware")),
            )
    }
}
