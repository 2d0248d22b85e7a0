/*
 * Forwards untyped flow values to a collector of EditorComponentAssetClass, casting each one
 * first.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.avatar.EditorComponentAssetClass

class AssetClassMapCollector(private val collector: FlowCollector<EditorComponentAssetClass>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Throws if the value is null or of another type, which stops the collection.
        collector.emit(value as EditorComponentAssetClass)
    }
}
