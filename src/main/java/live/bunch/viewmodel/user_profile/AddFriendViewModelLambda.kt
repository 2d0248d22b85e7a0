/*
 * A suspend supplier that always returns the BROWSE friend-request context.
 */
package live.bunch.viewmodel.user_profile

import live.bunch.model.FriendRequestContext

internal object AddFriendViewModelLambda : suspend () -> FriendRequestContext {
  public override suspend operator fun invoke(): FriendRequestContext = FriendRequestContext.BROWSE
}
