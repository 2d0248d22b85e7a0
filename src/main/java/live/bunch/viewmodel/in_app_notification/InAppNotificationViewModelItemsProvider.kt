/*
 * Declares the single flow through which notification view-model items reach consumers.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow

interface InAppNotificationViewModelItemsProvider {

    val inAppNotifications: Flow<InAppNotificationItemViewModelImpl>

}
