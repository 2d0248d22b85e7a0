package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ColorSetsFlow(
    private val flow: Flow<List<AvatarEditorViewModel.SwatchSetViewModel>>,
    private val metrics: AvatarEditorViewModelWithMetrics.PremiumItemBottomCardViewModelWithMetrics,
) : Flow<List<AvatarEditorViewModel.SwatchSetViewModel>> {

    override suspend fun collect(
        collector: FlowCollector<List<AvatarEditorViewModel.SwatchSetViewModel>>,
    ) {
        // Each collect builds a fresh ColorSetsCollector, so collectors are never shared between
        // collections; all receive the same metrics.
        flow.collect(ColorSetsCollector(collector, metrics))
    }
}
