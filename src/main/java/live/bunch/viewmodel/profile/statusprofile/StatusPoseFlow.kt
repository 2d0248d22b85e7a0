/*
 * Presents a Flow<Any?> as a Flow<PoseId>. Each collect wraps the downstream collector in
 * StatusPoseFlowCollector, which casts every upstream value.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.asset.PoseId

class StatusPoseFlow(
    private val flow: Flow<Any?>
) : Flow<PoseId> {

    override suspend fun collect(collector: FlowCollector<PoseId>) {
        flow.collect(StatusPoseFlowCollector(collector))
    }
}
