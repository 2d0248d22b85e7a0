/*
 * Saves a newly added friend to friendsStorage with the current time from timestampProvider and
 * the presence status carried by a FriendAdded session update.
 */
package live.bunch.repository.friend

import live.bunch.model.AccountId
import live.bunch.model.friend.FriendDetails
import live.bunch.network.session.SessionUpdateResponse

internal class FriendAddedStorageUpdate(
    private val impl: FriendsRepositoryImpl,
    private val addedFriendId: AccountId,
    private val update: SessionUpdateResponse
) {
    suspend operator fun invoke() {
        impl.friendsStorage.updateFriends(
            listOf(
                FriendDetails(
                    addedFriendId,
                    impl.timestampProvider.currentTime,
                    (update as SessionUpdateResponse.FriendAdded).presenceStatus
                )
            ), emptySet()
        )
    }
}
