/*
 * Supplies Koin with a PartyActivitySelectionHelperImpl. It takes the party, space and games
 * repositories, a GameLauncher, a StartBreakoutPartyHelper and a PartyStatusTracker, all taken
 * from the scope.
 */
package live.bunch.core.di

import live.bunch.repository.games.GamesRepository
import live.bunch.repository.metrics.PartyStatusTracker
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.party.GameLauncher
import live.bunch.viewmodel.party.PartyActivitySelectionHelper
import live.bunch.viewmodel.party.PartyActivitySelectionHelperImpl
import live.bunch.viewmodel.party.StartBreakoutPartyHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PartyActivitySelectionHelperDefinition : Function2<Scope, ParametersHolder, PartyActivitySelectionHelper> {
    /**
     * StartBreakoutPartyHelper is itself resolved through the scope. Building this helper can
     * therefore pull in that helper's own dependencies first. Any missing definition along the way
     * makes get throw. The parameters argument is never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PartyActivitySelectionHelper =
        PartyActivitySelectionHelperImpl(
            partyRepository = scope.get<PartyRepository>(),
            spaceRepository = scope.get<SpaceRepository>(),
            gamesRepository = scope.get<GamesRepository>(),
            gameLauncher = scope.get<GameLauncher>(),
            startBreakoutPartyHelper = scope.get<StartBreakoutPartyHelper>(),
            partyStatusTracker = scope.get<PartyStatusTracker>(),
        )
}
