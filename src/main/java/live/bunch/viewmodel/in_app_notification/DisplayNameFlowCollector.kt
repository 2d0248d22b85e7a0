/*
 * Casts each upstream value of DisplayNameFlow to String for the downstream collector; null or
 * non-strings throw.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector

class DisplayNameFlowCollector(val downstream: FlowCollector<String>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        return downstream.emit(value as String)
    }
}
