/*
 * Each collect call runs the source flow anew and wraps the caller's collector in
 * SelectableItemAssetClassCollector, so values arrive in source order.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.avatar.EditorComponentAssetClass

class SelectableItemAssetClassFlow(private val source: Flow<EditorComponentAssetClass>) : Flow<EditorComponentAssetClass> {
    override suspend fun collect(collector: FlowCollector<EditorComponentAssetClass>) {
        source.collect(SelectableItemAssetClassCollector(collector))
    }
}
