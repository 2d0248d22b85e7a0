/*
 * Supplies a SpaceUnityJoiningCoordinator by building a SpaceUnityJoiningCoordinatorImpl; the
 * definition is internal, so it is visible only inside this module.
 */
package live.bunch.core.di

import live.bunch.unity.SpaceUnityJoiningCoordinator
import live.bunch.unity.SpaceUnityJoiningCoordinatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SpaceUnityJoiningCoordinatorDefinition: Scope.(ParametersHolder) -> SpaceUnityJoiningCoordinator = {
    SpaceUnityJoiningCoordinatorImpl()
}
