/*
 * Cold flow of activity titles: each collect call subscribes to the source flow again and sends
 * every value through a new ActivityTitleCollector.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.activity.ActivityType

class ActivityTitleFlow(
    private val flow: Flow<ActivityType?>,
    private val fragment: PartyRoomFragment,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(ActivityTitleCollector(collector, fragment))
    }
}
