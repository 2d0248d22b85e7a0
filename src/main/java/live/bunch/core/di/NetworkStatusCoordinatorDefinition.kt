/*
 * Supplies Koin with a NetworkStatusCoordinator backed by NetworkStatusCoordinatorImpl.
 */
package live.bunch.core.di

import live.bunch.network.NetworkStatusCoordinator
import live.bunch.network.NetworkStatusCoordinatorImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkStatusCoordinatorDefinition: Function2<Scope, ParametersHolder, NetworkStatusCoordinator> {
    /**
     * Neither the scope nor the parameters are read, so each call constructs its own instance.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NetworkStatusCoordinator =
        NetworkStatusCoordinatorImpl()
}
