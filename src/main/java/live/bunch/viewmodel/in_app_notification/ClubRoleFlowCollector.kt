/*
 * Casts each upstream value of ClubRoleFlow to ClubRole before emitting it downstream; null or
 * other types throw.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubRole

class ClubRoleFlowCollector(val downstream: FlowCollector<ClubRole>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        return downstream.emit(value as ClubRole)
    }
}
