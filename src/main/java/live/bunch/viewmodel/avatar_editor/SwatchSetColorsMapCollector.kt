/*
 * Maps each upstream list of color items through wrapViewModel with the swatch-set tracker,
 * instance id and path, then emits the result. Unlike subcategory items, no per-type branching is
 * done.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

class SwatchSetColorsMapCollector(private val downstream: FlowCollector<List<AvatarEditorViewModel.ColorItemViewModel>>, private val metrics: AvatarEditorViewModelWithMetrics.SwatchSetViewModelWithMetrics) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        return downstream.emit((value as List<AvatarEditorViewModel.ColorItemViewModel>).map { it.wrapViewModel(
            metrics.userActionTracker,
            metrics.instanceId,
            metrics.path
        ) })
    }

}
