/*
 * Stores the friend requests banner dismiss time and the club access approval flag through
 * DbAccess, exposing each as a Flow over a watched query. Both setters write both columns in one
 * setNotificationMetadata call, so each first takes the other value's current emission and writes
 * it back unchanged.
 */
package live.bunch.storage.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import live.bunch.model.Timestamp
import live.bunch.storage.DbAccess

class NotificationMetadataStorageImpl(
    private val dbAccess: DbAccess,
) : NotificationMetadataStorage {

    override fun getLastFriendRequestsBannerDismissTime(): Flow<Timestamp> {
        // With no row this emits Timestamp(0L), and distinctUntilChanged drops repeated equal
        // values when the query re-runs.
        return dbAccess
            .watchAsync { notificationMetadataQueries.getLastFriendRequestsBannerDismissTime() }
            .map { list ->
                list.firstOrNull()
                    ?.last_friend_requests_banner_dismiss_time
                    ?: Timestamp(0L)
            }
            .distinctUntilChanged()
    }

    override fun isClubAccessInitiallyApproved(): Flow<Boolean?> {
        // Null covers both a missing row and a stored null.
        return dbAccess
            .watchAsync { notificationMetadataQueries.getIsClubAccessInitiallyApproved() }
            .map { list -> list.firstOrNull()?.is_club_access_initially_approved }
            .distinctUntilChanged()
    }

    override suspend fun setLastFriendRequestsBannerDismissTime(timestamp: Timestamp) {
        // With no row this is null, so the write then stores null for the flag.
        val isApproved = isClubAccessInitiallyApproved().first()
        dbAccess.runAsync {
            notificationMetadataQueries.setNotificationMetadata(
                last_friend_requests_banner_dismiss_time = timestamp,
                is_club_access_initially_approved = isApproved,
            )
        }
    }

    override suspend fun setIsClubAccessInitiallyApproved(isApproved: Boolean) {
        // With no row this is Timestamp(0L), which then gets stored as the dismiss time.
        val timestamp = getLastFriendRequestsBannerDismissTime().first()
        dbAccess.runAsync {
            notificationMetadataQueries.setNotificationMetadata(
                last_friend_requests_banner_dismiss_time = timestamp,
                is_club_access_initially_approved = isApproved,
            )
        }
    }

    override suspend fun clearStorage() {
        dbAccess.runAsync {
            notificationMetadataQueries.clear()
        }
    }
}
