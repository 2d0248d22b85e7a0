/*
 * Wraps a swatch-set list flow so that every collection sends its values through a
 * ColorSetsCollector built from the caller's collector and the stored metrics.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ColorSetsFlow(
    private val flow: Flow<List<AvatarEditorViewModel.SwatchSetViewModel>>,
    private val metrics: AvatarEditorViewModelWithMetrics.SubCategoryViewModelWithMetrics
) : Flow<List<AvatarEditorViewModel.SwatchSetViewModel>> {

    override suspend fun collect(
        collector: FlowCollector<List<AvatarEditorViewModel.SwatchSetViewModel>>
    ) {
        flow.collect(ColorSetsCollector(collector, metrics))
    }
}
