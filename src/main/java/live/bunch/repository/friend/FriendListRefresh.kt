/*
 * Reloads the whole friend list from the API and stores it, pausing the list-update queue until it
 * succeeds or fails.
 */
package live.bunch.repository.friend

import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.runningReduce

internal class FriendListRefresh(
    private val repo: FriendsRepositoryImpl
) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            // Hold back queued list updates until the full list has been stored
            repo.friendListUpdatesQueue.isPaused = true

            // Chunks from the flow are concatenated into one list; if the flow emits nothing,
            // last() throws, and the catch below unpauses the queue.
            val list = repo.friendApi.listFriends().runningReduce { acc, value ->
                acc + value
            }.last()

            repo.friendsStorage.setFriends(list)
        } catch (e: Throwable) {
            repo.friendListUpdatesQueue.isPaused = false
            throw e
        }
        repo.friendListUpdatesQueue.isPaused = false
    }
}
