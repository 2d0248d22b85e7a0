/*
 * Casts each upstream value to a list of ColorItemViewModel, passes every item to wrapViewModel
 * with the metrics' tracker, instance id and path, and emits the resulting list.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

internal class ColorPickerColorsCollector<T>(
    private val collector: FlowCollector<List<AvatarEditorViewModel.ColorItemViewModel>>,
    private val metrics: AvatarEditorViewModelWithMetrics.ColorPickerItemViewModelWithMetrics
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as List<*>).map { it as AvatarEditorViewModel.ColorItemViewModel }.map {
            wrapViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path)
        }.let {
            collector.emit(it)
        }
    }
}
