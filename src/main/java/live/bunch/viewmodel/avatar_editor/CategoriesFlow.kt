/*
 * On each collect, collects the upstream through a CategoriesCollector built with this flow's
 * metrics holder, so every list reaching the caller has been mapped through wrapViewModel.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.CategoryViewModel

class CategoriesFlow(
    private val upstream: Flow<List<CategoryViewModel>>,
    private val metrics: AvatarEditorViewModelWithMetrics,
) : Flow<List<CategoryViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<CategoryViewModel>>) {
        upstream.collect(CategoriesCollector(collector, metrics))
    }
}
