/*
 * Maps a flow of pose lists into a flow of pose view-model lists, collecting the upstream through
 * a new StatusProfilePosesFlowCollector each time.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.asset.Pose

internal class StatusProfilePosesFlow(
    private val upstream: Flow<List<Pose>>,
    private val viewModel: StatusProfileViewModelImpl
) : Flow<List<StatusProfilePoseViewModelImpl>> {
    override suspend fun collect(collector: FlowCollector<List<StatusProfilePoseViewModelImpl>>) {
        upstream.collect(StatusProfilePosesFlowCollector(collector, viewModel))
    }
}
