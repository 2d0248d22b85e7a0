/*
 * On each collect, collects the upstream through an ActiveCategoryIndexCollector, so every value
 * reaches the caller unchanged.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveCategoryIndexFlow(
    private val upstream: Flow<Int>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(ActiveCategoryIndexCollector(collector))
    }
}
