package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector

// Forwards each upstream value downstream as a Boolean.
class AvatarEditorViewModelWithMetricsIsPreviewLabelVisibleCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {

    /**
     * A null or non-Boolean value makes this cast throw, which ends the whole collection.
     */
    override suspend fun emit(value: T) { collector.emit(value as Boolean) }

}
