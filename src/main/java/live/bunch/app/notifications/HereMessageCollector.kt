package live.bunch.app.notifications

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R

/**
 * A default collector which transforms a list of user names to
 * an appropriate notification message.
 *
 * @param collector An underlying collector to send formatted
 * content to.
 * @param controller A notification controller which provides string resources.
 *
 * @see HereMessageFlow
 */
internal class HereMessageCollector internal constructor(
    private val collector: FlowCollector<String>,
    private val controller: InAppNotificationController
) : FlowCollector<Any?> {
    /**
     * Formats a list of here users for the collector flow.
     * Missing names fall back to a generic "someone".
     *
     * @param value User name list.
     */
    override suspend fun emit(value: Any?) {
        // Both names start as the "someone" string so that an empty list or null entries still
        // give a readable message.
        var first = controller.getString(R.string.common_someone)
        var second = first
        (value as List<String?>).apply {
            // A null first entry keeps the fallback, just as a null second entry does below.
            first = firstOrNull() ?: first
            getOrNull(1)?.let { second = it }
        }.run {
            // This uses the full list size, so five users give "first and second and others".
            collector.emit(when (size) {
                // An empty list is treated like one user and reads as "someone is here".
                0, 1 -> controller.getString(R.string.notification_x_is_here, first)
                2 -> controller.getString(
                        R.string.notification_x_and_y_are_here, first, second)
                else -> controller.getString(R.string.notification_x_and_y_and_others_are_here,
                        first, second)
            })
        }
    }
}
