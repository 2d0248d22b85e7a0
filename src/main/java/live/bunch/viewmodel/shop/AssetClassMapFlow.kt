/*
 * Presents an untyped flow as a Flow of EditorComponentAssetClass by collecting the source through
 * AssetClassMapCollector.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.avatar.EditorComponentAssetClass

class AssetClassMapFlow(private val flow: Flow<*>) : Flow<EditorComponentAssetClass> {
    override suspend fun collect(collector: FlowCollector<EditorComponentAssetClass>) {
        // Each element is cast only when it arrives, not up front.
        flow.collect(AssetClassMapCollector(collector))
    }
}
