/*
 * Streams in-app notification events to collectors and lets callers stop further processing.
 */
package live.bunch.repository.in_app_notification

import kotlinx.coroutines.flow.Flow

import live.bunch.model.InAppNotificationEvent

interface InAppNotificationRepository {
    val notifications: Flow<InAppNotificationEvent>

    fun stopProcessingNotifications()
}
