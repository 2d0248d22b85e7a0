/*
 * Extension that wraps the receiver handler in a new InAppEventErrorHandler.
 */
package live.bunch.repository.utils

import live.bunch.repository.in_app_notification.InAppNotificationHandler

fun InAppNotificationHandler.sendInAppEvent() =
    InAppEventErrorHandler(this)
