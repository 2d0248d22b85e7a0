package live.bunch.core.di

import live.bunch.repository.party.BreakoutPartyStateHandler
import live.bunch.repository.party.PartyRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * BreakoutPartyStateHandler предоставляется реализацией PartyRepository
 */
val BreakoutPartyStateHandlerDefinition: Scope.(ParametersHolder) -> BreakoutPartyStateHandler = {
    get<PartyRepository>() as BreakoutPartyStateHandler
}
