package live.bunch.app.notifications

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R

/**
 * A notification content flow collector which sends a formatted joined space notification to the
 * string notification content flow.
 *
 * @param collector A collector which accepts the result of the source flow mapping.
 * @param controller A notification controller which provides string resources and remote user
 * display names.
 *
 * @see JoinedSpaceFlow
 */
internal class JoinedSpaceCollector internal constructor(
    private val collector: FlowCollector<String>,
    private val controller: InAppNotificationController
) : FlowCollector<Any?> {
    /**
     * Formats a joined space notification message based on the key emitted by the
     * source flow and sends it to the regarding collector flow.
     *
     * @param value User key.
     */
    override suspend fun emit(value: Any?) = collector.emit(
            controller.getString(R.string.notification_x_joined_the_space,
                    controller.getRemoteUserDisplayName(value as String?))
    )
}
