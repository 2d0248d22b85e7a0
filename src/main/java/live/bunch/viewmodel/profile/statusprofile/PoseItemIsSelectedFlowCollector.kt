/*
 * Forwards each upstream value as Boolean; a null or non-Boolean value fails with
 * ClassCastException.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

internal class PoseItemIsSelectedFlowCollector(
        private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = downstream.emit(value as Boolean)

}
