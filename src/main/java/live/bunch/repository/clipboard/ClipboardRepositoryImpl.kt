/*
 * Copies a string through the platform clipboard helper, then posts a copied-to-clipboard
 * notification from a coroutine in the injected scope.
 */
package live.bunch.repository.clipboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.bunch.model.InAppNotificationEvent
import live.bunch.platform.ClipboardHelper
import live.bunch.repository.in_app_notification.InAppNotificationHandler

class ClipboardRepositoryImpl(
    private val clipboardHelper: ClipboardHelper,
    private val inAppNotificationHandler: InAppNotificationHandler,
    private val scope: CoroutineScope,
): ClipboardRepository {

    override fun copyStringToClipboard(item: String) {
        clipboardHelper.copyStringToClipboard(item)
        // Launching lets this non-suspending call return before the notification is sent.
        scope.launch {
            inAppNotificationHandler.send(InAppNotificationEvent.CopiedItemToClipboard)
        }
    }

}
