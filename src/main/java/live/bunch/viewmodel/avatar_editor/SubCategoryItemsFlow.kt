/*
 * Turns an untyped upstream flow into a flow of item lists. Each collect wraps the caller's
 * collector in SubCategoryItemsMapCollector, which converts every emission using the shared
 * subcategory metrics.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubCategoryItemsFlow(private val upstream: Flow<Any?>, private val metrics: AvatarEditorViewModelWithMetrics.SubCategoryViewModelWithMetrics) :
    Flow<List<AvatarEditorViewModel.ItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<AvatarEditorViewModel.ItemViewModel>>) {
        upstream.collect(SubCategoryItemsMapCollector(collector, metrics))
    }

}
