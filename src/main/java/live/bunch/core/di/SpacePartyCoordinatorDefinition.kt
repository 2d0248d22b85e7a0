/*
 * Supplies a SpacePartyCoordinator to Koin by constructing a SpacePartyCoordinatorImpl with no
 * dependencies from the scope.
 */
package live.bunch.core.di

import live.bunch.repository.space.SpacePartyCoordinator
import live.bunch.repository.space.SpacePartyCoordinatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SpacePartyCoordinatorDefinition: Scope.(ParametersHolder) -> SpacePartyCoordinator = {
    SpacePartyCoordinatorImpl()
}
