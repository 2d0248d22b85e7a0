/*
 * Sends an in-app event prompting the user to invite a newly added friend to a party, using the
 * account id from a FriendAdded session update.
 */
package live.bunch.repository.friend

import kotlinx.coroutines.CoroutineScope

import live.bunch.model.InAppNotificationEvent
import live.bunch.network.session.SessionUpdateResponse

internal class FriendAddedInviteNotifier(
    private val impl: FriendsRepositoryImpl,
    private val update: SessionUpdateResponse
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        impl.inAppNotificationHandler.send(
            InAppNotificationEvent.PromptToInviteNewFriendToParty(
                (update as SessionUpdateResponse.FriendAdded).presenceStatus.accountId
            )
        )
    }
}
