/*
 * Wraps a loading flag flow. Each collect call collects the upstream once through a new
 * InviteUserIsLoadingMapCollector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InviteUserIsLoadingMapFlow (
    private val flow: Flow<Boolean>,
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(InviteUserIsLoadingMapCollector(collector))
    }
}
