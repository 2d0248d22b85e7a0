/*
 * Adapts a flow of nullable bottom-card models into a flow of nullable premium cards by routing
 * every upstream value through a BottomCardCollector that shares this flow's metrics holder.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.BottomCardViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.PremiumItemBottomCardViewModel

class BottomCardFlow(
    private val upstream: Flow<BottomCardViewModel?>,
    private val metrics: AvatarEditorViewModelWithMetrics,
) : Flow<PremiumItemBottomCardViewModel?> {
    override suspend fun collect(collector: FlowCollector<PremiumItemBottomCardViewModel?>) {
        upstream.collect(BottomCardCollector(collector, metrics))
    }
}
