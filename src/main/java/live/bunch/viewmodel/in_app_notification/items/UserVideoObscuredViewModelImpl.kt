/*
 * Turns "user video obscured" in-app notification events into notification items for one account
 * whose camera is blurred. The companion emitter filters the repository's notification stream and
 * builds one item per matching event. Each item shows that account's picture and name, and stays
 * relevant only while camera safety is enabled and the account is not unblurred. Tapping reveal
 * runs on a tagged async executor: outside the expanded overlay it first navigates there; inside
 * it, it unblurs the account and records a metric.
 */
package live.bunch.viewmodel.in_app_notification.items

import amplitude.ampli.SafetyCameraUnblurred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.metrics.MetricsTracker
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.ProfilePicture
import live.bunch.model.block.BlurStatus
import live.bunch.network.requireSuccess
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.isCameraSafetyEnabled
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.navigation.NavigationLocationProvider
import live.bunch.viewmodel.overlay.ExpandedOverlayViewModel
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class UserVideoObscuredViewModelImpl(
    override val scope: Scope,
    private val accountId: AccountId
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.UserVideoObscuredViewModel {
    private val navigationLocationProvider: NavigationLocationProvider by inject()
    private val abTestingRepository: AbTestingRepository by inject()
    private val blockRepository: BlockRepository by inject()
    private val metricsTracker: MetricsTracker by inject()
    private val expandedOverlayNavigator: ExpandedOverlayViewModel.Navigator by inject()

    private val profile = profileViewModelHelper.forAccountId(accountId)
    /**
     * Reveal work runs here off the caller; errors go to the handler supplied by
     * fallbackToDefaultErrorHandler.
     */
    private val unblur = asyncExecutorProvider.newExecutor(
        EXECUTOR_TAG,
        fallbackToDefaultErrorHandler())

    /**
     * The item concerns exactly one profile, the account from the event.
     */
    override val profileIds = listOf(accountId)

    override val profilePicture: Flow<ProfilePicture>
        get() = profile.profilePicture

    override val displayName: Flow<String>
        get() = profile.displayName

    /**
     * combine waits until both sources have emitted once, then recomputes on every later emission.
     * For example, enabled=true with NOT_DETERMINED gives true, and enabled=false gives false
     * whatever the status.
     */
    override fun isRelevant(): Flow<Boolean> {
        return combine(
            abTestingRepository.isCameraSafetyEnabled(),
            blockRepository.blurStatus(accountId)
        ) { enabled, state ->
            enabled && when (state) {
                BlurStatus.BLURRED, BlurStatus.NOT_DETERMINED -> true
                BlurStatus.UNBLURRED -> false
            }
        }
    }

    /**
     * A first tap outside the overlay only navigates, so a second tap inside it is needed to
     * unblur.
     */
    override fun onRevealTapped() {
        unblur.executeAsync {
            onActionButtonTapped()

            // first() reads a single current location value and does not keep observing.
            val inExpandedOverlay = navigationLocationProvider.isUserInLocation(
                NavigationLocationProvider.Location.ExpandedOverlay
            ).first()

            // Outside the expanded overlay, go there first; inside it, unblur the account
            if (!inExpandedOverlay) {
                expandedOverlayNavigator.navigateToExpandedOverlay()
            } else {
                blockRepository
                    .unblurAccount(accountId)
                    .requireSuccess()
                // Tracked only after requireSuccess returns, so the metric follows the unblur
                // call.
                metricsTracker.track(SafetyCameraUnblurred(unblurredAccountId = accountId.rawValue))
            }
        }
    }

    override val pushId: Nothing? = null
    override val timeout = NotificationTimeout.LONG

    companion object {
        private const val EXECUTOR_TAG = "Unblur"
        /**
         * Events of any other InAppNotificationEvent subtype are dropped; each UserVideoObscured
         * event yields a new item.
         */
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            return scope.get<InAppNotificationRepository>().notifications
                .filterIsInstance<InAppNotificationEvent.UserVideoObscured>()
                .map { UserVideoObscuredViewModelImpl(scope, it.accountId) }
                .filterNotNull()
        }
    }

    /**
     * Two items are equal when they refer to the same account, whichever scope they were built
     * with.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is UserVideoObscuredViewModelImpl) {
            return false
        }
        return accountId == other.accountId
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
