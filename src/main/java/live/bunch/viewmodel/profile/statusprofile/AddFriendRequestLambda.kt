/*
 * Suspend supplier that always returns FriendRequestContext.BROWSE, regardless of state.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.model.FriendRequestContext

internal class AddFriendRequestLambda : suspend () -> FriendRequestContext {
    override suspend fun invoke() = FriendRequestContext.BROWSE
}
