/*
 * Forwards each upstream value downstream as URL?, so null passes through while any non-URL value
 * throws ClassCastException.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

internal class ExpressionGroupingItemIconUrlFlowCollector(
        private val downstream: FlowCollector<URL?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = downstream.emit(value as URL?)

}
