/*
 * Adapts an untyped upstream flow into Boolean values; each collection runs upstream directly,
 * with the collector wrapped in PoseItemIsSelectedFlowCollector.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PoseItemIsSelectedFlow(
        private val upstream: Flow<Any?>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PoseItemIsSelectedFlowCollector(collector))
    }

}
