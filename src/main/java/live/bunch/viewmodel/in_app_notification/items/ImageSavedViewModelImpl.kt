/*
 * Turns every image-saved event from the in-app notification repository into an item view model
 * with a short timeout, no push id and no profile ids. The companion emitter resolves the
 * repository through the given Koin scope and passes that same scope to every item it builds.
 */
package live.bunch.viewmodel.in_app_notification.items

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

class ImageSavedViewModelImpl(
    override val scope: Scope,
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.ImageSavedViewModel {
    override val timeout = NotificationTimeout.SHORT
    override val pushId: Nothing? = null
    override val profileIds = listOf<AccountId>()

    /**
     * Equality checks only the class. Two items with different scopes are still equal, since
     * nothing from the event is stored.
     */
    override fun equals(other: Any?): Boolean {
        return other is ImageSavedViewModelImpl
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    companion object {
        // Emits a new view model for every image-saved notification event.
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            // The scope lookup happens once, when emitter is called, not once per event. The
            // mapping keeps only the event's type.
            return scope.get<InAppNotificationRepository>()
                .notifications
                .filterIsInstance<InAppNotificationEvent.ImageSaved>()
                .map { ImageSavedViewModelImpl(scope) }
                .filterNotNull()
        }
    }
}
