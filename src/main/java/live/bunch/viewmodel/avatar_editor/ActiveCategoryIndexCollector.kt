/*
 * Forwards each Int from the upstream flow unchanged to the wrapped downstream collector.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

class ActiveCategoryIndexCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<Int> {
    override suspend fun emit(model: Int) {
        collector.emit(model)
    }
}
