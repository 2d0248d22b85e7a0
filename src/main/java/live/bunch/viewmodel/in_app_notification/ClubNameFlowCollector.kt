/*
 * Casts each upstream value of ClubNameFlow to String for the downstream collector; null or
 * non-strings throw.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

class ClubNameFlowCollector(val downstream: FlowCollector<String>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        return downstream.emit(value as String)
    }
}
