/*
 * Sends every pose that the repository flow emits for an ID into the collector, or a single null
 * when the ID is null.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.asset.Pose
import live.bunch.model.asset.PoseId

class PoseLatestFlatMapper(
    private val viewModel: StatusProfileViewModelImpl
) {

    suspend operator fun invoke(
        collector: FlowCollector<Pose?>,
        poseId: PoseId?,
    ) {
        // emitAll returns only after the chosen flow completes.
        collector.emitAll(
            if (poseId == null) flowOf(null) else viewModel.assetCatalogRepository.pose(poseId)
        )
    }
}
