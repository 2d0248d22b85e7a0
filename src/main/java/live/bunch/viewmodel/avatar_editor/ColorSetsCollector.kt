/*
 * Passes each list of swatch set view models on to the wrapped collector, after running every item
 * through wrapViewModel with the metrics' tracker, instance id and path.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class ColorSetsCollector(
    private val collector: FlowCollector<List<AvatarEditorViewModel.SwatchSetViewModel>>,
    private val metrics: AvatarEditorViewModelWithMetrics.SubCategoryViewModelWithMetrics
) : FlowCollector<List<AvatarEditorViewModel.SwatchSetViewModel>> {

    override suspend fun emit(
        value: List<AvatarEditorViewModel.SwatchSetViewModel>
    ) = collector.emit(
        value.map {
            // The mapped list keeps the input's order and size, so an empty list is forwarded
            // empty.
            wrapViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path)
        }
    )
}
