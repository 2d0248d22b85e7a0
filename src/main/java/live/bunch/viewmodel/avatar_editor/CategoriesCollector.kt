/*
 * Maps each emitted list of category models, element by element, through wrapViewModel using the
 * metrics holder's tracker, instance id and path, then emits the new list downstream.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.CategoryViewModel
import live.bunch.viewmodel.wrapViewModel

class CategoriesCollector(
    private val collector: FlowCollector<List<CategoryViewModel>>,
    private val metrics: AvatarEditorViewModelWithMetrics,
) : FlowCollector<List<CategoryViewModel>> {
    override suspend fun emit(model: List<CategoryViewModel>) {
        // An empty list maps to an empty list, which is still emitted.
        val instance = model.map {
            it.wrapViewModel(
                userActionTracker = metrics.userActionTracker,
                screenInstanceId = metrics.instanceId,
                path = metrics.path,
            )
        }

        collector.emit(instance)
    }
}
