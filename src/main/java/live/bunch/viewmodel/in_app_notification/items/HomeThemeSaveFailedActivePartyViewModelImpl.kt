package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout

import org.koin.core.scope.Scope

/**
 * ViewModel implementation for [InAppNotificationViewModel.HomeThemeSaveFailedActivePartyViewModel] notification.
 *
 * Inherits from [InAppNotificationItemViewModelImpl]
 *
 * @see [InAppNotificationEvent.HomeThemeSaveFailedActiveParty]
 */
class HomeThemeSaveFailedActivePartyViewModelImpl(
    override val scope: Scope,
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.HomeThemeSaveFailedActivePartyViewModel {

  /**
   * The notification comes from a repository event rather than a push, so it has no push id.
   */
  override val pushId = null

  /**
   * Shown only for the short timeout.
   */
  override val timeout = NotificationTimeout.SHORT

  /**
   * The notification names no accounts, so the profile list is always empty.
   */
  override val profileIds = listOf<AccountId>()

  companion object {

    /**
     * Creates the flow of view models for this notification.
     *
     * Takes the notifications from [InAppNotificationRepository],
     * keeps only [InAppNotificationEvent.HomeThemeSaveFailedActiveParty] events
     * and maps each of them into a new [HomeThemeSaveFailedActivePartyViewModelImpl].
     *
     * @param scope Scope used to resolve [InAppNotificationRepository] and passed to the created view models
     * @return [Flow<InAppNotificationItemViewModelImpl>] of the created view models
     * @throws NoBeanDefFoundException if [InAppNotificationRepository] is not registered as bean
     */
    fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> = scope
        .get<InAppNotificationRepository>()
        .notifications
        .filter { it is InAppNotificationEvent.HomeThemeSaveFailedActiveParty }
        .map { event ->
          event as InAppNotificationEvent.HomeThemeSaveFailedActiveParty
          // The cast event supplies no data here; each matching event yields a new view model
          // built only from the scope.
          HomeThemeSaveFailedActivePartyViewModelImpl(scope)
        }
        .filterNotNull()

  }

  /**
   * Every instance equals every other one of this class, whatever its scope, so any two of these
   * notifications count as the same notification.
   */
  override fun equals(other: Any?): Boolean = other is HomeThemeSaveFailedActivePartyViewModelImpl

  override fun hashCode(): Int = super.hashCode()

}
