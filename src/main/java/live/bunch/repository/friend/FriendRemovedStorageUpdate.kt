/*
 * Deletes the friend named by a FriendRemoved session update from friendsStorage, adding nothing
 * and removing only that account id.
 */
package live.bunch.repository.friend

import live.bunch.network.session.SessionUpdateResponse

internal class FriendRemovedStorageUpdate(
    private val impl: FriendsRepositoryImpl,
    private val update: SessionUpdateResponse
) {
    suspend operator fun invoke() {
        impl.friendsStorage.updateFriends(
            emptyList(), setOf((update as SessionUpdateResponse.FriendRemoved).accountId)
        )
    }
}
