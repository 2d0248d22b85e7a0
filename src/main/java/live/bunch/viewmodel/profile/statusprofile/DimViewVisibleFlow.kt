/*
 * Passes a Boolean flow through unchanged, wrapping each downstream collector before collecting
 * the source.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DimViewVisibleFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect re-collects the source, sharing nothing.
        upstream.collect(DimViewVisibleCollector(collector))
    }
}
