/*
 * Holds the one nullable timestamp column read for the friend-requests banner.
 */
package live.bunch.storage.db

import live.bunch.model.Timestamp

data class GetLastFriendRequestsBannerDismissTime(
    val last_friend_requests_banner_dismiss_time: Timestamp?,
)
