/*
 * Forwards the pose of each status update. A null update emits a null id rather than being
 * skipped, so downstream gets one value per upstream value.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.asset.PoseId
import live.bunch.model.status.AccountStatusUpdate

class StatusPoseIdFlowCollector(private val downstream: FlowCollector<PoseId?>) :
    FlowCollector<AccountStatusUpdate?> {
    override suspend fun emit(value: AccountStatusUpdate?) {
        downstream.emit(value?.pose)
    }
}
