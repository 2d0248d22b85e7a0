/*
 * Turns error events from the in-app notification repository into error notification items. The
 * companion emitter watches the repository's notification stream for two error event types, wraps
 * each event in a new ErrorOccurredImpl carrying its debug text, and merges both streams into one.
 * Each item gets the build type from its Koin scope and shows the debug text only outside
 * production.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import live.bunch.core.BuildType
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.repository.session.SessionRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ErrorOccurredImpl(
    override val scope: Scope,
    debugInfo: String,
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.ErrorOccurredViewModel {

    /**
     * Resolved through Koin from the given scope on first use. The debugInfo initializer below
     * reads it while the object is being built, so the scope must provide a BuildType.
     */
    private val buildType: BuildType by inject()

    override val pushId: Nothing? get() = null

    override val timeout: Duration = NotificationTimeout.SHORT

    override val profileIds: List<AccountId>
        get() = emptyList()

    // Debug details are hidden in production builds.
    override val debugInfo: Flow<String?> = flowOf(
        when (buildType) {
            // A DEV, STAGING or BETA build passes the event's text through unchanged, while PROD
            // gives a flow whose only value is null.
            BuildType.DEV,
            BuildType.STAGING,
            BuildType.BETA,
            -> debugInfo
            BuildType.PROD -> null
        }
    )

    /**
     * Compares the debugInfo flow properties, not the constructor text.
     */
    override fun equals(other: Any?): Boolean =
        other is ErrorOccurredImpl &&
            debugInfo == other.debugInfo

    override fun hashCode(): Int =
        super.hashCode()

    companion object {

        // Both sources collect the notifications separately, and merge emits items from either
        // source as they arrive, with no set order between them.
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            val unknownErrorOccurredEmitter =
                scope.get<InAppNotificationRepository>().notifications
                    .filterIsInstance<InAppNotificationEvent.UnknownErrorOccurred>()
                    .map {
                        ErrorOccurredImpl(
                            scope = scope,
                            debugInfo = it.debugInfo,
                        )
                    }
                    .filterNotNull()

            // Network errors are only shown while the session is connected.
            val unavailableNetworkErrorOccurredEmitter =
                scope.get<InAppNotificationRepository>().notifications
                    .filterIsInstance<InAppNotificationEvent.UnavailableNetworkErrorOccurred>()
                    .map {
                        ErrorOccurredImpl(
                            scope = scope,
                            debugInfo = it.debugInfo,
                        )
                    }
                    .filterNotNull()
                    .filter {
                        // Suspends until isConnected yields its first value, and checks it again
                        // for each event.
                        scope.get<SessionRepository>().isConnected.first()
                    }

            return merge(
                unknownErrorOccurredEmitter,
                unavailableNetworkErrorOccurredEmitter,
            )
        }
    }
}
