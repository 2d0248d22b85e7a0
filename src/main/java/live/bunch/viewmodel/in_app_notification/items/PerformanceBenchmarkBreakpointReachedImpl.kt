/*
 * Turns performance-benchmark breakpoint events from the in-app notification repository into
 * notification view models. The companion's emitter gets the repository from the given Koin scope
 * and keeps only breakpoint events from its notifications flow. It wraps each one in an instance
 * that holds the same scope, with a short timeout, no push id and no profiles.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout

import org.koin.core.scope.Scope

class PerformanceBenchmarkBreakpointReachedImpl(
    override val scope: Scope,
    private val event: InAppNotificationEvent.PerformanceBenchmarkBreakpointReached,
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.PerformanceBenchmarkBreakpointReachedViewModel {
  /**
   * Joins the breakpoint time and the benchmark id's raw value with a dash, so time T and id b1
   * give "T - b1".
   */
  override val breakpointDescription: String = "${event.breakpointTime} - ${event.benchmarkId.rawValue}"
  override val pushId: Nothing? = null
  override val timeout: Duration = NotificationTimeout.SHORT
  override val profileIds: List<AccountId> = emptyList()

  /**
   * Equality rests on the wrapped event alone, so two instances built from equal events are equal
   * whatever their scope.
   */
  override fun equals(other: Any?): Boolean =
      other is PerformanceBenchmarkBreakpointReachedImpl && event == other.event
  override fun hashCode(): Int = super.hashCode()

  companion object {
    // The repository is looked up when emitter is called, and each matching event in the collected
    // flow yields a new instance.
    fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> =
        scope.get<InAppNotificationRepository>().notifications
            .filterIsInstance<InAppNotificationEvent.PerformanceBenchmarkBreakpointReached>()
            .map { event -> PerformanceBenchmarkBreakpointReachedImpl(scope, event) }
            .filterNotNull()
  }
}
