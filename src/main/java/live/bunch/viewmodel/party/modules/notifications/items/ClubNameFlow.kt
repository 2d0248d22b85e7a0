/*
 * Maps a club details flow to a club name flow. Each collect subscribes to the source again and
 * passes every value through ClubNameCollector.
 */
package live.bunch.viewmodel.party.modules.notifications.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubDetails

class ClubNameFlow(private val source: Flow<ClubDetails?>) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(ClubNameCollector(collector))
    }
}
