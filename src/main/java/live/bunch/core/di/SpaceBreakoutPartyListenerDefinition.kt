package live.bunch.core.di

import live.bunch.repository.space.SpaceBreakoutPartyListener
import live.bunch.repository.space.SpaceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SpaceBreakoutPartyListener предоставляется реализацией SpaceRepository
 */
val SpaceBreakoutPartyListenerDefinition: Scope.(ParametersHolder) -> SpaceBreakoutPartyListener = {
    get<SpaceRepository>() as SpaceBreakoutPartyListener
}
