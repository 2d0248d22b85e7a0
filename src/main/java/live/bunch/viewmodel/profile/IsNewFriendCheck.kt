/*
 * Returns true only for an offline user whose friendship began less than
 * FriendDetails.NEW_FRIEND_DURATION before the helper's current time. Null details give false.
 */
package live.bunch.viewmodel.profile

import live.bunch.model.Presence
import live.bunch.model.friend.FriendDetails

internal class IsNewFriendCheck(private val helper: ProfileViewModelHelperImpl) {
    suspend operator fun invoke(presence: Presence?, details: FriendDetails?): Boolean =
        presence == Presence.OFFLINE && details != null && helper.timestampProvider.currentTime - details.friendshipStartTimestamp < FriendDetails.NEW_FRIEND_DURATION
}
