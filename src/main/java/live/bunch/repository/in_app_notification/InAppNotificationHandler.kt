/*
 * Accepts in-app notification events through a single suspending send call.
 */
package live.bunch.repository.in_app_notification

import live.bunch.model.InAppNotificationEvent

interface InAppNotificationHandler {
    suspend fun send(event: InAppNotificationEvent)
}
