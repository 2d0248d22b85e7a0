/*
 * Presents an untyped Flow<Any?> as a flow of SpaceCustomizationEditorItemAssetClass: each collect
 * call collects the source through a fresh AssetClassMapCollector, which casts every value as it
 * is emitted.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceCustomizationEditorItemAssetClass

internal class AssetClassMapFlow(private val flow: Flow<Any?>) :
    Flow<SpaceCustomizationEditorItemAssetClass> {
    override suspend fun collect(collector: FlowCollector<SpaceCustomizationEditorItemAssetClass>) {
        flow.collect(AssetClassMapCollector(collector))
    }
}
