/*
 * Supplies Koin with a StartBreakoutPartyHelperImpl. It combines SpaceRepository,
 * UnityNavigationCoordinator and SpaceInstanceInviter, all resolved from the scope.
 */
package live.bunch.core.di

import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.party.StartBreakoutPartyHelper
import live.bunch.viewmodel.party.StartBreakoutPartyHelperImpl
import live.bunch.viewmodel.space.SpaceInstanceInviter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StartBreakoutPartyHelperDefinition : Function2<Scope, ParametersHolder, StartBreakoutPartyHelper> {
    /**
     * All three are fetched eagerly. SpaceInstanceInviter goes through its own scope definition,
     * so its repositories are resolved as well. The parameters argument is ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StartBreakoutPartyHelper = StartBreakoutPartyHelperImpl(
        spaceRepository = scope.get<SpaceRepository>(),
        unityNavigationCoordinator = scope.get<UnityNavigationCoordinator>(),
        spaceInstanceInviter = scope.get<SpaceInstanceInviter>()
    )
}
