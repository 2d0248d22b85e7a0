/*
 * Presents a CategoriesState flow as a Boolean flow that is true only while the state is ERRORED.
 */
package live.bunch.app.fragments.avatar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

private class ErroredStateFlow(private val flow: Flow<AvatarEditorViewModel.CategoriesState>) : Flow<Boolean> {

    /**
     * Nothing is buffered here; each collect call collects the upstream flow through a new
     * ErroredStateCollector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(ErroredStateCollector(collector))

}
