/*
 * Supplies Koin with a SpaceInstanceInviterImpl, built from SpaceRepository and PartyRepository
 * resolved out of the scope.
 */
package live.bunch.core.di

import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.space.SpaceInstanceInviter
import live.bunch.viewmodel.space.SpaceInstanceInviterImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpaceInstanceInviterDefinition : Function2<Scope, ParametersHolder, SpaceInstanceInviter> {
    /**
     * Both repositories are resolved when invoke runs, not later. The parameters argument is
     * ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SpaceInstanceInviter = SpaceInstanceInviterImpl(
        spaceRepository = scope.get<SpaceRepository>(),
        partyRepository = scope.get<PartyRepository>(),
    )
}
