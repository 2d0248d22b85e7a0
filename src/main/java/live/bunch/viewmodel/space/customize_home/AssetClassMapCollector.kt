/*
 * Casts each upstream value to SpaceCustomizationEditorItemAssetClass and forwards it to the
 * wrapped collector; a value of any other type, or null, throws.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceCustomizationEditorItemAssetClass

internal class AssetClassMapCollector<T>(private val collector: FlowCollector<SpaceCustomizationEditorItemAssetClass>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as SpaceCustomizationEditorItemAssetClass)
    }
}
