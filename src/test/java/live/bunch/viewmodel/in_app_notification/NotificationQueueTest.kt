/*
 * Fills a notification queue with test items, then checks how it treats a repeated item, a second
 * item in the same collapse group, an item that stops being relevant and a head dismissed by
 * gesture. Items and queue share one Koin root scope, which provides the test's backgroundScope
 * and a tracker that logs each dismiss reason. runCurrent runs pending work without moving the
 * virtual clock, so the one-hour timeouts do not come due during the checks.
 */
package live.bunch.viewmodel.in_app_notification

import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import live.bunch.model.AccountId
import live.bunch.model.PushNotificationId
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.metrics.InAppNotificationLifecycleTracker
import live.bunch.viewmodel.metrics.InAppNotificationLifecycleTracker.DismissReason
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.scope.Scope
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class NotificationQueueTest {

    private class Item(override val scope: Scope, override val collapseGroup: DiffableKey? = null) : InAppNotificationItemViewModelImpl() {
        /**
         * Starts relevant; setting it to false makes the queue drop the item.
         */
        val relevant = MutableStateFlow(true)
        override fun isRelevant(): Flow<Boolean> = relevant
        override val profileIds: List<AccountId>? = null
        override val timeout = 1.hours
        override val pushId: PushNotificationId? = null
    }

    private val dismissed = mutableListOf<Pair<Any, DismissReason>>()

    private val tracker = object : InAppNotificationLifecycleTracker {
        override fun setDismissReason(notification: InAppNotificationViewModel.NotificationItemViewModel, reason: DismissReason) {
            dismissed += notification to reason
        }
        override fun onNotificationShown(notification: InAppNotificationViewModel.NotificationItemViewModel) = Unit
        override fun onNotificationDismissed(notification: InAppNotificationViewModel.NotificationItemViewModel) = Unit
    }

    @Test
    fun `a collapse group replaces its entry in place, and a dismissed head gives way to the next relevant item`() = runTest {
        val scope = koinApplication {
            modules(module {
                single<CoroutineScope> { backgroundScope }
                single<InAppNotificationLifecycleTracker> { tracker }
            })
        }.koin.scopeRegistry.rootScope
        val queue = NotificationQueue(scope)
        val locked = Item(scope, DiffableKey("lock"))
        val second = Item(scope)
        val third = Item(scope)
        // second is enqueued twice but held only once.
        listOf(locked, second, third, second).forEach { queue.enqueue(it) }
        val lockedAgain = Item(scope, DiffableKey("lock"))
        queue.enqueue(lockedAgain)
        runCurrent()
        // lockedAgain takes locked's place at the head instead of joining the end.
        assertEquals(listOf(lockedAgain, second, third), queue.queue.first())
        // The replaced item is dismissed as IRRELEVANT.
        assertEquals(listOf<Pair<Any, DismissReason>>(locked to DismissReason.IRRELEVANT), dismissed)

        second.relevant.value = false
        lockedAgain.onDismissGestured()
        runCurrent()
        // With the head gone and second no longer relevant, only third remains.
        assertEquals(listOf(third), queue.queue.first())
        // Only the last record is checked, so any reason logged for second is not tested.
        assertEquals(lockedAgain to DismissReason.USER_GESTURED, dismissed.last())
    }
}
