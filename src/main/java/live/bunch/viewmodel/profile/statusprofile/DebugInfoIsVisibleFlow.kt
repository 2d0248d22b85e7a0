/*
 * Exposes an untyped upstream flow as a Flow of Boolean by collecting it through
 * DebugInfoIsVisibleFlowCollector, one per collect call.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DebugInfoIsVisibleFlow(
        private val upstream: Flow<Any?>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DebugInfoIsVisibleFlowCollector(collector))
    }

}
