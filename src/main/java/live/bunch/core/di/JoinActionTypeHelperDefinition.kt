/*
 * Supplies Koin with a JoinActionTypeHelperImpl. Its inputs are five repositories and a
 * UserPresenceHelper, all resolved from the same scope.
 */
package live.bunch.core.di

import live.bunch.repository.account.AccountRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.party.JoinActionTypeHelper
import live.bunch.viewmodel.party.JoinActionTypeHelperImpl
import live.bunch.viewmodel.presence.UserPresenceHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object JoinActionTypeHelperDefinition : Function2<Scope, ParametersHolder, JoinActionTypeHelper> {
    /**
     * The arguments are resolved in the order written. A missing definition for any of them makes
     * scope.get throw, and then no helper is built. The parameters argument is ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): JoinActionTypeHelper = JoinActionTypeHelperImpl(
        accountRepository = scope.get<AccountRepository>(),
        userProfileRepository = scope.get<UserProfileRepository>(),
        partyRepository = scope.get<PartyRepository>(),
        spaceRepository = scope.get<SpaceRepository>(),
        friendsRepository = scope.get<FriendsRepository>(),
        userPresenceHelper = scope.get<UserPresenceHelper>(),
    )
}
