/*
 * Casts each upstream value to Boolean before forwarding it; a null or non-Boolean value throws
 * ClassCastException.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

internal class DebugInfoIsVisibleFlowCollector(
        private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = downstream.emit(value as Boolean)

}
