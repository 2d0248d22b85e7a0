/*
 * A Flow of CategoriesState whose collect runs the upstream through a CategoriesStateCollector, so
 * the caller receives the same values in the same order.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel.CategoriesState

class CategoriesStateFlow(
    private val upstream: Flow<CategoriesState>,
) : Flow<CategoriesState> {
    override suspend fun collect(collector: FlowCollector<CategoriesState>) {
        upstream.collect(CategoriesStateCollector(collector))
    }
}
