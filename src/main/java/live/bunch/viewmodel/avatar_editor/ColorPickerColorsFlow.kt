/*
 * Adapts an untyped flow into a flow of ColorItemViewModel lists; each collect builds a
 * ColorPickerColorsCollector sharing this metrics object, so every list is wrapped with the same
 * tracker, instance id and path.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ColorPickerColorsFlow(
    private val flow: Flow<*>,
    private val metrics: AvatarEditorViewModelWithMetrics.ColorPickerItemViewModelWithMetrics
) : Flow<List<AvatarEditorViewModel.ColorItemViewModel>> {
    override suspend fun collect(
        collector: FlowCollector<List<AvatarEditorViewModel.ColorItemViewModel>>
    ) {
        flow.collect(ColorPickerColorsCollector(collector, metrics))
    }
}
