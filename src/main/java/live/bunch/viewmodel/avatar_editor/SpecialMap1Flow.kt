package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each upstream value through AvatarEditorViewModelWithMetricsIsPreviewLabelVisibleCollector before handing it to the given collector.
 */
class SpecialMap1Flow(
    private val upstream: Flow<Any>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AvatarEditorViewModelWithMetricsIsPreviewLabelVisibleCollector(collector))
    }
}
