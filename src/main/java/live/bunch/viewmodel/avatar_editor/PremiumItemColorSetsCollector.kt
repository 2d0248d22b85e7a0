/*
 * Casts each upstream value to a list of SwatchSetViewModel, passes each entry to wrapViewModel
 * with the bottom card metrics' tracker, instance id and path, and emits the list only once all
 * entries are mapped, so a bad element emits nothing.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

internal class PremiumItemColorSetsCollector<T>(
    private val collector: FlowCollector<List<AvatarEditorViewModel.SwatchSetViewModel>>,
    private val metrics: AvatarEditorViewModelWithMetrics.PremiumItemBottomCardViewModelWithMetrics
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as List<*>).map { it as AvatarEditorViewModel.SwatchSetViewModel }.map {
            wrapViewModel(it, metrics.userActionTracker, metrics.instanceId, metrics.path)
        }.let {
            collector.emit(it)
        }
    }
}
