/*
 * A cold flow: each collect re-collects upstream and passes every item through
 * AssetClassMappingCollector, so the caller receives EditorComponentAssetClass values.
 */
package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.avatar.EditorComponentAssetClass

class AssetClassMappingFlow(private val upstream: Flow<Any?>) :
    Flow<EditorComponentAssetClass> {

    override suspend fun collect(collector: FlowCollector<EditorComponentAssetClass>) {
        upstream.collect(AssetClassMappingCollector(collector))
    }
}
