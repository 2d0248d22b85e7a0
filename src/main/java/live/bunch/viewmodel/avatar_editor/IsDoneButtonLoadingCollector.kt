/*
 * Forwards each Boolean from the upstream flow unchanged to the wrapped downstream collector.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

class IsDoneButtonLoadingCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(model: Boolean) {
        collector.emit(model)
    }
}
