/*
 * Takes the SpaceInstanceApi from the scope, wraps it with the middleware registered as
 * network-api-middleware, and returns that wrapper.
 */
package live.bunch.core.di


import live.bunch.network.space.SpaceInstanceApi
import live.bunch.network.space.withMiddleware

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object SpaceInstanceApiDefinition : Function2<Scope, ParametersHolder, SpaceInstanceApi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SpaceInstanceApi {
        // The inner get must resolve a SpaceInstanceApi binding distinct from this definition, or
        // resolution would loop back here.
        return scope.get<SpaceInstanceApi>()
            .withMiddleware(
                middleware = scope.get(qualifier = named("network-api-middleware")),
            )
    }
}
