package live.bunch.app.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow which provides here notification messages, one for each user list
 * emitted by the source.
 *
 * @param source Here users list flow.
 * @param controller Notification controller, provides string resources.
 *
 * @see HereMessageCollector
 */
class HereMessageFlow(
    private val source: Flow<Any?>,
    private val controller: InAppNotificationController
) : Flow<String> {
    /**
     * Performs a mapping algorithm which formats a string notification content
     * based on the provided users list.
     *
     * @param collector Notification message consumer.
     */
    override suspend fun collect(collector: FlowCollector<String>) =
            source.collect(HereMessageCollector(collector, controller))
}
