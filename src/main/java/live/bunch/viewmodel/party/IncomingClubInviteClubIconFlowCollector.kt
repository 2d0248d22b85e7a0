/*
 * Casts each upstream value to ClubIcon before forwarding it; a null or another type makes the
 * cast throw and ends collection.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubIcon

class IncomingClubInviteClubIconFlowCollector<T>(private val collector: FlowCollector<ClubIcon>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value as ClubIcon)
}
