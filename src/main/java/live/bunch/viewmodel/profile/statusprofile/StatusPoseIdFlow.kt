/*
 * Projects a stream of account status updates onto their pose ids. Each collect wraps the given
 * collector in a StatusPoseIdFlowCollector and collects upstream again.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.asset.PoseId
import live.bunch.model.status.AccountStatusUpdate

class StatusPoseIdFlow(private val upstream: Flow<AccountStatusUpdate?>) :
    Flow<PoseId?> {
    override suspend fun collect(collector: FlowCollector<PoseId?>) {
        upstream.collect(
            StatusPoseIdFlowCollector(
                collector
            )
        )
    }
}
