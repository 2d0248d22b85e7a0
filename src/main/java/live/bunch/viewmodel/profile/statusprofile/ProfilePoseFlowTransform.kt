/*
 * Forwards every pose the catalog repository's flow yields for the id, or emits exactly one null
 * when no id is given.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.asset.Pose
import live.bunch.model.asset.PoseId

// Resolve a nullable pose id to the pose asset flow (null id -> flowOf(null)).
internal class ProfilePoseFlowTransform(private val viewModel: ViewStatusProfileViewModelImpl) {
    suspend fun transform(collector: FlowCollector<Pose?>, id: PoseId?) {
        val source: Flow<Pose?> = if (id == null) flowOf(null) else viewModel.assetCatalogRepository.pose(id)
        // emitAll suspends until the source completes, so a repository flow that never ends keeps
        // this call suspended.
        collector.emitAll(source)
    }
}
