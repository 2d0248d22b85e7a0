package live.bunch.app.notifications

import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.lists.DiffableKey

/**
 * A simple function which extracts a diffable key from a notification.
 *
 * @see InAppNotificationViewModel.NotificationItemViewModel
 */
internal object DiffableKeySelector :
        (InAppNotificationViewModel.NotificationItemViewModel?) -> DiffableKey? {
    /**
     * Transforms a value.
     *
     * @param model A current notification. May be null.
     *
     * @return A diffable key assigned to a certain notification view model.
     */
    override fun invoke(model: InAppNotificationViewModel.NotificationItemViewModel?) =
            model?.diffableKey
}
