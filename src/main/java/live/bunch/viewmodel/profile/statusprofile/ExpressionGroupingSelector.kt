/*
 * Sets the view model's current emote and pose from an expression grouping, or clears both when no
 * grouping is given.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.firstOrNull
import live.bunch.model.asset.ExpressionGroupingId

internal class ExpressionGroupingSelector(
    private val viewModel: StatusProfileViewModelImpl
) {

    suspend operator fun invoke(
        groupingId: ExpressionGroupingId?
    ) {
        if (groupingId == null) {
            viewModel.currentStatusEmoteId.value = null
            viewModel.currentStatusPoseId.value = null
            return
        }

        // Only the repository flow's first list is read, and only its first ID is taken; an empty
        // flow or empty list yields null.
        viewModel.currentStatusEmoteId.value = viewModel.assetCatalogRepository.emoteIds(groupingId).firstOrNull()?.firstOrNull()
        viewModel.currentStatusPoseId.value = viewModel.assetCatalogRepository.poseIds(groupingId).firstOrNull()?.firstOrNull()
    }
}
