/*
 * Casts each upstream value of ClubIconFlow to ClubIcon before emitting it downstream; null or
 * other types throw.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubIcon

class ClubIconFlowCollector(val downstream: FlowCollector<ClubIcon>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        return downstream.emit(value as ClubIcon)
    }
}
