/*
 * Supplies Koin with a SpaceUnityUpdatesCoordinator backed by SpaceUnityUpdatesCoordinatorImpl.
 */
package live.bunch.core.di

import live.bunch.unity.SpaceUnityUpdatesCoordinator
import live.bunch.unity.SpaceUnityUpdatesCoordinatorImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpaceUnityUpdatesCoordinatorDefinition: Function2<Scope, ParametersHolder, SpaceUnityUpdatesCoordinator> {
    /**
     * The implementation takes no dependencies, so neither scope nor parameters are read and each
     * call constructs its own instance.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SpaceUnityUpdatesCoordinator =
        SpaceUnityUpdatesCoordinatorImpl()
}
