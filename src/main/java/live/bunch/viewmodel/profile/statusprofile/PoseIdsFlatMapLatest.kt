/*
 * Maps an expression grouping id to the pose id list flow that the asset catalog gives for it, and
 * emits all of that flow into the receiving collector.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.asset.ExpressionGroupingId
import live.bunch.model.asset.PoseId

/** Produces pose identifier flow for flatMapLatest. */
private class PoseIdsFlatMapLatest(private val viewModel: StatusProfileViewModelImpl) {
    suspend fun FlowCollector<List<PoseId>>.invoke(id: ExpressionGroupingId?) {
        // A null id emits a single empty list.
        emitAll(
            id?.let {
                viewModel.assetCatalogRepository.poseIds(id)
            } ?: flowOf(listOf())
        )
    }

}
