/*
 * Adapts a collector of club icons so it accepts club details, passing on each value's profile
 * icon, or null when the details or profile are null.
 */
package live.bunch.viewmodel.party.modules.notifications.items

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubDetails
import live.bunch.model.clubs.ClubIcon

class ClubIconCollector(private val collector: FlowCollector<ClubIcon?>) : FlowCollector<ClubDetails?> {

    override suspend fun emit(value: ClubDetails?) {
        collector.emit(value?.profile?.icon)
    }
}
