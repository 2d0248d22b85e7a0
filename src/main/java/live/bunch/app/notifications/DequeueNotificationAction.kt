package live.bunch.app.notifications

/**
 * A simple action which dequeues the next notification.
 *
 * @param controller An notification controller.
 */
internal class DequeueNotificationAction internal constructor(
    private val controller: InAppNotificationController
) : () -> Unit {
    /**
     * Extracts a new notification from the queue.
     */
    override fun invoke() = controller.dequeueNotification()
}
