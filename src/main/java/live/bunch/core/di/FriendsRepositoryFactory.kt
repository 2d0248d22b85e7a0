/*
 * Builds the friends repository, hands it its listeners lazily and starts it before Koin receives
 * it.
 */
package live.bunch.core.di

import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.friend.FriendsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The lazy wrapper resolves the listener repositories on the first read of its value, not while
 * this repository is being built.
 */
internal val FriendsRepositoryFactory: (Scope, ParametersHolder) -> FriendsRepository = { scope: Scope, params: ParametersHolder ->
    FriendsRepositoryImpl(
        lazy(FriendListenersProvider(scope))
    ).also { it.start() }
}
