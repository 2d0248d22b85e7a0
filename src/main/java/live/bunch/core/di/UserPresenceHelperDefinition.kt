/*
 * Supplies Koin with a UserPresenceHelperImpl, built from the account, friends, party and space
 * repositories taken from the scope.
 */
package live.bunch.core.di

import live.bunch.repository.account.AccountRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.presence.UserPresenceHelperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserPresenceHelperDefinition : Function2<Scope, ParametersHolder, UserPresenceHelper> {
    /**
     * Each repository is resolved when invoke runs. If any has no definition, get throws and no
     * helper is built. The parameters argument is never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserPresenceHelper = UserPresenceHelperImpl(
        accountRepository = scope.get<AccountRepository>(),
        friendsRepository = scope.get<FriendsRepository>(),
        partyRepository = scope.get<PartyRepository>(),
        spaceRepository = scope.get<SpaceRepository>(),
    )
}
