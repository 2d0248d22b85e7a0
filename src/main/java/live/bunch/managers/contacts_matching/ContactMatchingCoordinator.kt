/*
 * Declares a flow of matched-friend requests and suspend calls for checking, opening and marking
 * matches shown.
 */
package live.bunch.managers.contacts_matching

import kotlinx.coroutines.flow.Flow

interface ContactMatchingCoordinator {

    val matchedFriendsRequest: Flow<Unit?>

    suspend fun haveMatchedFriendsToShow(): Boolean
    suspend fun onNewMatchesPushNotificationOpened()
    suspend fun markMatchedFriendsAsShown()
}
