/*
 * Holds in-app notifications in a state flow whose first entry is the one being shown. enqueue
 * appends a relevant item, or puts it in place of the entry that shares its collapse group. The
 * init collector watches the head, and each new head gets a job that awaits its dismissal, records
 * the reason and calls dequeue. dequeue drops the head and any irrelevant items after it, so the
 * next head starts its own wait.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import live.bunch.viewmodel.metrics.InAppNotificationLifecycleTracker

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class NotificationQueue(override val scope: Scope) : KoinScopeComponent {
    private val internalNotifications = MutableStateFlow<List<InAppNotificationItemViewModelImpl>>(listOf())
    private val inAppNotificationLifecycleTracker: InAppNotificationLifecycleTracker by inject()
    private val coroutineScope: CoroutineScope by inject()

    private var waitForDismissJob: Job? = null

    init {
        // React whenever the notification at the head of the queue changes
        coroutineScope.launch {
            internalNotifications.map { it.firstOrNull() }
                .distinctUntilChanged()
                .filterNotNull()
                .collect(::onCurrentNotificationChanged)
        }
    }

    val queue: Flow<List<InAppNotificationItemViewModelImpl>> = internalNotifications

    suspend fun enqueue(item: InAppNotificationItemViewModelImpl) {
        var currentNotifications = internalNotifications.value

        if (currentNotifications.contains(item)) {
            return
        }

        // The relevance check suspends, so the list is read again after it before being written
        // back below.
        val isRelevant = item.isRelevant().first()
        if (!isRelevant) return

        currentNotifications = internalNotifications.value
        if (currentNotifications.contains(item)) {
            return
        }

        // An item with a collapse group takes the slot of the first entry in that group. For
        // example, enqueuing X in group g onto [A, B(g)] gives [A, X].
        val updatableNotificationIndex =
            item.collapseGroup?.let { group -> currentNotifications.indexOfFirst { it.collapseGroup == group }.takeIf { it >= 0 } }
        if (updatableNotificationIndex == null) {
            internalNotifications.value = currentNotifications + item
        } else {
            val isCurrentNotificationBeingDismissed = updatableNotificationIndex == 0

            // Replacing the head changes the first element, which cancels the wait job that would
            // have recorded its reason, so the reason is set here instead.
            if (isCurrentNotificationBeingDismissed) {
                inAppNotificationLifecycleTracker.setDismissReason(
                    currentNotifications[updatableNotificationIndex],
                    InAppNotificationLifecycleTracker.DismissReason.IRRELEVANT,
                )
            }

            internalNotifications.value =
                currentNotifications.toMutableList().apply {
                    this[updatableNotificationIndex] = item
                }
        }
    }

    internal suspend fun dequeue(item: InAppNotificationItemViewModelImpl) {
        val currentNotifications = internalNotifications.value
        val itemIsNotFirstInList = currentNotifications.firstOrNull() != item
        // Only the current head can be dequeued, so a stale or repeated call does nothing.
        if (itemIsNotFirstInList) return

        val newNotifications = currentNotifications.toMutableList()
        newNotifications.removeFirstOrNull()

        // Leading items that are no longer relevant are dropped until a relevant item is found or
        // the list is empty.
        while (true) {
            val newItem = newNotifications.firstOrNull() ?: break
            val isRelevant = newItem.isRelevant().first()
            if (isRelevant) break
            newNotifications.removeFirstOrNull()
        }

        // Only the dropped items are removed from the latest value, so items enqueued during the
        // suspending checks survive. For example, with [A, B, C] where B is irrelevant, [A, B] is
        // removed; if D arrived meanwhile, the result is [C, D].
        internalNotifications.value = internalNotifications.value - (currentNotifications - newNotifications)
    }

    private fun onCurrentNotificationChanged(notification: InAppNotificationItemViewModelImpl) {
        // Only the latest head keeps a wait job.
        waitForDismissJob?.cancel()

        waitForDismissJob =
            coroutineScope.launch {
                val reason = notification.waitForDismiss()
                inAppNotificationLifecycleTracker.setDismissReason(notification, reason)
                dequeue(notification)
            }
    }
}
