package live.bunch.app.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * An in-app notification content flow which informs about someone who
 * just joined a space.
 *
 * @param source A source flow which provides users who have joined a current space.
 * @param controller A notification controller which provides string resources and remote user
 * display names.
 *
 * @see JoinedSpaceCollector
 */
internal class JoinedSpaceFlow(
    private val source: Flow<Any?>,
    private val controller: InAppNotificationController
) : Flow<String> {
    /**
     * Maps joined space user keys to notification messages.
     *
     * @param collector A collector of notification messages.
     */
    override suspend fun collect(collector: FlowCollector<String>) =
            source.collect(JoinedSpaceCollector(collector, controller))
}
