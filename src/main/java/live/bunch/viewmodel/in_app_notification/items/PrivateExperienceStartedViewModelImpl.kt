/*
 * Builds an in-app notification item saying that another account started a private experience, and
 * supplies a factory that makes such items from the repository's notification stream. The factory
 * chains three steps: a type filter, a mapper that yields an item or null, and a null filter.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf

import live.bunch.model.AccountId
import live.bunch.model.space.SpaceDetails
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.CollapseGroups
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.scope.Scope

internal class PrivateExperienceStartedViewModelImpl(
        override val scope: Scope,
        private val accountId: AccountId,
        private val spaceDetails: SpaceDetails
) : InAppNotificationItemViewModelImpl(),
        InAppNotificationViewModel.PrivateExperienceStartedViewModel {

    /**
     * No push message backs this item, so the id is always null.
     */
    override val pushId: Nothing? = null

    override val collapseGroup: DiffableKey = CollapseGroups.ACTIVITY_CHANGE

    override val profileIds = listOf(accountId)

    /**
     * Looked up only on first read, not when the item is built.
     */
    override val displayName by lazy {
        profileViewModelHelper.forAccountId(accountId).displayName
    }

    /**
     * A one-value flow that holds the name captured at construction, so a later rename of the
     * space is not reflected.
     */
    override val experienceName = flowOf(spaceDetails.name.rawValue)

    override val timeout = NotificationTimeout.SHORT

    companion object {
        /**
         * This is cold: each collection subscribes again to the repository notifications. Nulls
         * from the mapper are dropped here, so the user's own start never reaches the consumer.
         */
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> =
                PrivateExperienceStartedViewModels(
                        PrivateExperienceStartedEvents(scope.get<InAppNotificationRepository>().notifications),
                        scope
                ).filterNotNull()
    }
}
