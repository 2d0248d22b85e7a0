/*
 * Works like ClubIconCollector, but for names: it passes on each details value's profile name, or
 * null when the details or profile are missing.
 */
package live.bunch.viewmodel.party.modules.notifications.items

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubDetails

class ClubNameCollector(private val collector: FlowCollector<String?>) : FlowCollector<ClubDetails?> {

    override suspend fun emit(value: ClubDetails?) {
        collector.emit(value?.profile?.name)
    }

}
