/*
 * Converts each bottom-card model on its way downstream: null passes through as null, while a
 * premium card is handed to wrapViewModel with the metrics holder's tracker, instance id and path,
 * and that result is emitted instead.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.BottomCardViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.PremiumItemBottomCardViewModel
import live.bunch.viewmodel.wrapViewModel

class BottomCardCollector(
    private val collector: FlowCollector<PremiumItemBottomCardViewModel?>,
    private val metrics: AvatarEditorViewModelWithMetrics,
) : FlowCollector<BottomCardViewModel?> {
    override suspend fun emit(model: BottomCardViewModel?) {
        val instance = model?.let {
            // Any non-null model that is not a PremiumItemBottomCardViewModel throws here, which
            // ends the collection with that exception.
            val premium = it as? PremiumItemBottomCardViewModel
                ?: throw Exception("Unrecognized view model found.\nPossible types: [${PremiumItemBottomCardViewModel::class.qualifiedName}].")
            premium.wrapViewModel(
                userActionTracker = metrics.userActionTracker,
                screenInstanceId = metrics.instanceId,
                path = metrics.path,
            )
        }

        collector.emit(instance)
    }
}
