/*
 * Feeds each in-app notification event filter the same five-event flow and checks that it emits
 * only its own event, and only once. flowOf is cold and finite, so each filter collects the whole
 * sequence from the start, and toList returns when the sequence ends.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.runTest
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.InAppNotificationEvent.GroupChatCreated
import live.bunch.model.InAppNotificationEvent.InviteExternalFriends
import live.bunch.model.InAppNotificationEvent.NetworkDisconnected
import live.bunch.model.InAppNotificationEvent.ParentalControlsEnabled
import live.bunch.model.InAppNotificationEvent.ParentalControlsUnlocked
import live.bunch.viewmodel.in_app_notification.items.GroupChatCreatedEventFlow
import live.bunch.viewmodel.in_app_notification.items.InviteExternalFriendsEventFlow
import live.bunch.viewmodel.in_app_notification.items.NetworkDisconnectedEventFlow
import live.bunch.viewmodel.in_app_notification.items.ParentalControlsEnabledEventFlow
import live.bunch.viewmodel.in_app_notification.items.ParentalControlsUnlockedEventFlow
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationEventFiltersTest {

    /**
     * One event of each kind. GroupChatCreated sits between the two parental-controls events, so
     * each of those filters must skip it and the other one.
     */
    private val events = flowOf<InAppNotificationEvent>(
        NetworkDisconnected, ParentalControlsEnabled, GroupChatCreated, ParentalControlsUnlocked, InviteExternalFriends,
    )

    @Test
    fun `each banner's filter lets through its own event only`() = runTest {
        assertEquals(listOf(NetworkDisconnected), NetworkDisconnectedEventFlow(events).toList())
        assertEquals(listOf(ParentalControlsEnabled), ParentalControlsEnabledEventFlow(events).toList())
        // Enabled and unlocked differ only in kind, and each filter must keep only its own.
        assertEquals(listOf(ParentalControlsUnlocked), ParentalControlsUnlockedEventFlow(events).toList())
        assertEquals(listOf(GroupChatCreated), GroupChatCreatedEventFlow(events).toList())
        assertEquals(listOf(InviteExternalFriends), InviteExternalFriendsEventFlow(events).toList())
    }
}
