/*
 * Declares observable reads and suspending writes for the friend requests banner dismiss time and
 * a nullable club access approval flag, plus clearing both.
 */
package live.bunch.storage.notifications

import kotlinx.coroutines.flow.Flow
import live.bunch.model.Timestamp

interface NotificationMetadataStorage {
    fun getLastFriendRequestsBannerDismissTime(): Flow<Timestamp>
    fun isClubAccessInitiallyApproved(): Flow<Boolean?>

    suspend fun setLastFriendRequestsBannerDismissTime(timestamp: Timestamp)
    suspend fun setIsClubAccessInitiallyApproved(isApproved: Boolean)
    suspend fun clearStorage()
}
