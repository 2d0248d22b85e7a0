/*
 * Casts each upstream value to EditorComponentAssetClass and emits it downstream; a null or any
 * other type throws on the cast.
 */
package live.bunch.viewmodel.shop.preview

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.avatar.EditorComponentAssetClass

class AssetClassMappingCollector(private val downstream: FlowCollector<EditorComponentAssetClass>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val ecac = value as EditorComponentAssetClass
        downstream.emit(ecac)
    }
}
