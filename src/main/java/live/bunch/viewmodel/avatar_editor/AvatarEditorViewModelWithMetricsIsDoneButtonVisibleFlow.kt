/*
 * Wraps a Boolean flow so that each collect call starts a new upstream collection, relaying every
 * value through the Boolean-casting collector.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AvatarEditorViewModelWithMetricsIsDoneButtonVisibleFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) { upstream.collect(AvatarEditorViewModelWithMetricsIsDoneButtonVisibleCollector(collector)) }

}
