/*
 * Turns repository notification events into in-app notification items saying that someone else
 * started, switched or stopped a YouTube video in the current breakout party. The companion
 * emitter keeps only activity-selection changes that belong to the current space's party and were
 * not made by the account repository's identity. It classifies each change and emits an item
 * holding the change type and the account that made it. Each item has a short timeout and shows
 * that account's profile and display name.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.activity.ActivitySelection
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.scope.Scope

class YouTubeVideoChangedViewModelImpl(
    override val scope: Scope,
    override val changeType: InAppNotificationViewModel.YouTubeVideoChangedViewModel.ChangeType,
    private val accountId: AccountId
) : InAppNotificationItemViewModelImpl(),
    InAppNotificationViewModel.YouTubeVideoChangedViewModel {

    companion object {
        /**
         * Each call builds a new cold flow. The current space and identity are read again with
         * first() for every event, so they reflect the state at that moment.
         */
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            val notifications = scope.get<InAppNotificationRepository>().notifications

            return flow {
                notifications.collect {
                    if (it !is InAppNotificationEvent.ActivitySelectionChanged)
                        return@collect

                    val previousActivity = it.previousActivity as? ActivitySelection.YouTube
                    val activity = it.activity as? ActivitySelection.YouTube

                    // Only changes in the current breakout party made by someone else are shown
                    val space = scope.get<SpaceRepository>().currentSpace.first()
                    if (space?.breakoutParty?.partyDetails?.id != it.partyId ||
                        it.selectionChangedBy == scope.get<AccountRepository>().identity.first()
                    )
                        return@collect

                    // For example, going from no YouTube selection to one gives STARTED, and going
                    // from one YouTube selection to another with a different selectedVideo gives
                    // CHANGED. Going from a YouTube selection to none gives ENDED. The same video,
                    // or no YouTube selection on either side, gives null.
                    val changeType = when {
                        previousActivity == null && activity != null -> InAppNotificationViewModel.YouTubeVideoChangedViewModel.ChangeType.STARTED
                        previousActivity != null && activity != null && activity.selectedVideo != previousActivity.selectedVideo -> InAppNotificationViewModel.YouTubeVideoChangedViewModel.ChangeType.CHANGED
                        previousActivity != null && activity == null -> InAppNotificationViewModel.YouTubeVideoChangedViewModel.ChangeType.ENDED
                        else -> null
                    }

                    if (changeType != null) {
                        emit(YouTubeVideoChangedViewModelImpl(scope, changeType, it.selectionChangedBy))
                    } else {
                        // Unclassified changes emit null, which filterNotNull drops, so collectors
                        // never see them.
                        emit(null)
                    }
                }
            }.filterNotNull()
        }
    }

    override val timeout: Duration = NotificationTimeout.SHORT

    override val pushId: Nothing? = null
    override val profileIds: List<AccountId> = listOf(accountId)
    /**
     * Every item of this class gets the same key, built from the class name, so all of them share
     * one collapse group whatever the change type or account.
     */
    override val collapseGroup: DiffableKey =
        DiffableKey(YouTubeVideoChangedViewModelImpl::class.qualifiedName!!)

    /**
     * As a getter, each read asks the helper again for this account's display-name flow.
     */
    override val displayName: Flow<String>
        get() = profileViewModelHelper.forAccountId(accountId).displayName
}
