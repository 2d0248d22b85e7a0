/*
 * Declares a suspending check for whether a follow prompt should appear for a given friend.
 */
package live.bunch.viewmodel.friends

import kotlinx.coroutines.flow.Flow
import live.bunch.model.AccountId

interface FollowFriendsCoordinator {
    suspend fun shouldShowFollowFriendsPrompt(friendId: AccountId): Flow<Boolean>
}
