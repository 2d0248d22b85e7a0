/*
 * Builds a PostPartyFriendingCoordinator as a Koin definition function, ignoring both the scope
 * and any supplied parameters.
 */
package live.bunch.core.di

import live.bunch.managers.post_party_friending.PostPartyFriendingCoordinator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PostPartyFriendingCoordinatorFactory : (Scope, ParametersHolder) -> PostPartyFriendingCoordinator {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PostPartyFriendingCoordinator {
        // Each call constructs a new coordinator.
        return PostPartyFriendingCoordinator()
    }
}
