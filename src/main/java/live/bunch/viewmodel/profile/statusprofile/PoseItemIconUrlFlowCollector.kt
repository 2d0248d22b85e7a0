/*
 * Casts each value to URL? and emits it downstream; null is forwarded, and other types throw
 * ClassCastException.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

internal class PoseItemIconUrlFlowCollector(
        private val downstream: FlowCollector<URL?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = downstream.emit(value as URL?)

}
