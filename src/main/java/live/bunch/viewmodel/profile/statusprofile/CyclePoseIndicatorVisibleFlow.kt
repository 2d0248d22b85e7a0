/*
 * Passes a Boolean flow through unchanged, wrapping each downstream collector before collecting
 * the source.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CyclePoseIndicatorVisibleFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect re-collects the source, so nothing is shared between collectors.
        upstream.collect(CyclePoseIndicatorVisibleCollector(collector))
    }
}
