/*
 * Turns an untyped upstream flow into a flow of color item lists, creating a
 * SwatchSetColorsMapCollector with the swatch-set metrics on every collect call.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwatchSetColorsFlow(private val upstream: Flow<Any?>, private val metrics: AvatarEditorViewModelWithMetrics.SwatchSetViewModelWithMetrics) :
    Flow<List<AvatarEditorViewModel.ColorItemViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<AvatarEditorViewModel.ColorItemViewModel>>) {
        return upstream.collect(SwatchSetColorsMapCollector(collector, metrics))
    }

}
