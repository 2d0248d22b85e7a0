/*
 * Turns activity-selection change events into short in-app notifications saying a photobooth
 * started or ended. For each event, the companion emitter reads the current space and the user's
 * own identity once. It drops events from other parties, from experience spaces and from the
 * user's own changes. Otherwise it builds one view model for the account that made the change, and
 * that account's display name is resolved later.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.activity.ActivitySelection
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.in_app_notification.CollapseGroups
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout

import org.koin.core.scope.Scope

class PhotoboothChangedViewModelImpl(
    override val scope: Scope,
    override val changeType: InAppNotificationViewModel.PhotoboothChangedViewModel.ChangeType,
    private val accountId: AccountId
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.PhotoboothChangedViewModel {

    override val pushId = null
    override val timeout = NotificationTimeout.SHORT
    override val profileIds = listOf(accountId)
    override val collapseGroup = CollapseGroups.ACTIVITY_CHANGE
    /**
     * A getter rather than a stored value, so each read asks profileViewModelHelper for the name
     * flow of the changing account.
     */
    override val displayName: Flow<String?>
        get() {
            return profileViewModelHelper.forAccountId(accountId).displayName
        }

    companion object {

        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> =
            scope.get<InAppNotificationRepository>().notifications
                .filter { it is InAppNotificationEvent.ActivitySelectionChanged }
                .map { event ->
                    val changed = event as InAppNotificationEvent.ActivitySelectionChanged
                    // first() takes one snapshot of the space per event, so later space changes
                    // don't revisit an event already handled.
                    val space = scope.get<SpaceRepository>().currentSpace.first()
                    // Only changes in the breakout party the user is currently in count
                    if (space?.breakoutParty?.partyDetails?.id != changed.partyId || space.isExperienceSpace) {
                        return@map null
                    }

                    // Changes made under the user's own identity never notify.
                    if (changed.selectionChangedBy != scope.get<AccountRepository>().identity.first()) {
                        val prev = changed.previousActivity as? ActivitySelection.Photobooth
                        val cur = changed.activity as? ActivitySelection.Photobooth
                        when {
                            // Any move into a photobooth from none or another activity, e.g. none
                            // to Photobooth, counts as STARTED.
                            prev == null && cur != null -> InAppNotificationViewModel.PhotoboothChangedViewModel.ChangeType.STARTED
                            // ENDED needs the activity cleared entirely; Photobooth to another
                            // activity, or Photobooth to Photobooth, yields null and no
                            // notification.
                            prev != null && cur == null && changed.activity == null -> InAppNotificationViewModel.PhotoboothChangedViewModel.ChangeType.ENDED
                            else -> null
                        }?.let { type ->
                            PhotoboothChangedViewModelImpl(scope, type, changed.selectionChangedBy)
                        }
                    } else {
                        null
                    }
                }
                .filterNotNull()
    }
}
