/*
 * Turns a stream of club details into a stream of club icons. Each collect subscribes to the
 * source again, through a new ClubIconCollector.
 */
package live.bunch.viewmodel.party.modules.notifications.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubDetails
import live.bunch.model.clubs.ClubIcon

class ClubIconFlow(private val source: Flow<ClubDetails?>) : Flow<ClubIcon?> {

    override suspend fun collect(collector: FlowCollector<ClubIcon?>) {
        source.collect(ClubIconCollector(collector))
    }
}
