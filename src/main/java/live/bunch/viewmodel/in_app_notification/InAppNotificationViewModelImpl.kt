package live.bunch.viewmodel.in_app_notification

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import live.bunch.core.AppActiveStateProvider
import live.bunch.model.AccountId
import live.bunch.repository.profile.UserProfileRepository
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class InAppNotificationViewModelImpl(override val scope: Scope) : InAppNotificationViewModel, KoinScopeComponent {

    private val userProfileRepository: UserProfileRepository by inject()
    private val appActiveStateProvider: AppActiveStateProvider by inject()
    private val inAppNotificationViewModelItemsProvider: InAppNotificationViewModelItemsProvider by inject()
    private val coroutineScope: CoroutineScope by inject()
    private val queue: NotificationQueue by inject()

    init {
        // Items are handled one at a time in arrival order, so a slow prefetch delays every later
        // notification.
        coroutineScope.launch {
            inAppNotificationViewModelItemsProvider.inAppNotifications.collect {
                onNotificationItemReceived(it)
            }
        }
    }

    // The head of the queue is the notification currently shown.
    override val notification: Flow<InAppNotificationItemViewModelImpl?> =
        queue.queue.map { it.firstOrNull() }.distinctUntilChanged()

    suspend fun onNotificationItemReceived(item: InAppNotificationItemViewModelImpl) {
        // When the item handles itself through its alternative behavior, it is neither prefetched
        // nor queued, so it never becomes the shown notification.
        if (item.triggerAlternativeBehavior()) return

        // Prefetches run one after another before enqueueing, so showing an item can wait up to
        // one second per profile id; with three ids, up to three seconds.
        item.profileIds.forEach { attemptToPrefetchProfile(it) }

        queue.enqueue(item)
    }

    /**
     * Attempts to prefetch the user profile to have available for UI.
     *
     * Gives up silently when the profile is not available within [PROFILE_PREFETCH_TIMEOUT].
     */
    private suspend fun attemptToPrefetchProfile(accountId: AccountId) {
        try {
            // Waits for the first non-null profile; emitted nulls keep it waiting until the
            // timeout.
            withTimeout(PROFILE_PREFETCH_TIMEOUT.inWholeMilliseconds) {
                userProfileRepository.profile(accountId).filterNotNull().first()
            }
        } catch (e: TimeoutCancellationException) {
            // Prefetching is best-effort, so a timeout is ignored.
        }
    }

    /**
     * Notifications are hidden while the app is in picture-in-picture mode.
     */
    override val isVisible: Flow<Boolean> get() {
        return appActiveStateProvider
            .isInPictureInPictureMode()
            .map { !it }
    }

    private companion object {
        val PROFILE_PREFETCH_TIMEOUT = 1.toDuration(DurationUnit.SECONDS)
    }
}
