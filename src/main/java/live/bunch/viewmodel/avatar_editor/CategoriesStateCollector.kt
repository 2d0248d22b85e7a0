/*
 * Forwards each CategoriesState from the upstream flow to the wrapped downstream collector
 * unchanged and in the order received.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.CategoriesState

class CategoriesStateCollector(
    private val collector: FlowCollector<CategoriesState>,
) : FlowCollector<CategoriesState> {
    override suspend fun emit(model: CategoriesState) {
        collector.emit(model)
    }
}
