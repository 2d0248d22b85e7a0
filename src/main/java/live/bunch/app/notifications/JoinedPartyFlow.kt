package live.bunch.app.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * An in-app notification content flow which informs a current user
 * about someone who just joined their current party.
 *
 * @param source A source flow which provides users who have joined a current party.
 * @param controller A notification controller which provides string resources and remote user
 * display names.
 *
 * @see JoinedPartyCollector
 */
internal class JoinedPartyFlow(
    private val source: Flow<Any?>,
    private val controller: InAppNotificationController
) : Flow<String> {
    /**
     * Maps joined party user keys to notification messages.
     *
     * @param collector A collector of notification messages.
     */
    override suspend fun collect(collector: FlowCollector<String>) =
            source.collect(JoinedPartyCollector(collector, controller))
}
