/*
 * On each collect, collects the upstream through an IsDoneButtonLoadingCollector, so each Boolean
 * reaches the caller unchanged.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsDoneButtonLoadingFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsDoneButtonLoadingCollector(collector))
    }
}
