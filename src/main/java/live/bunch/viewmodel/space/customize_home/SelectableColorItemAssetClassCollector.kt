/*
 * Forwards each untyped upstream value downstream as a SpaceCustomizationEditorItemAssetClass by
 * casting it without any conversion, and a null value or a value of another type throws.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceCustomizationEditorItemAssetClass

class SelectableColorItemAssetClassCollector<T>(private val collector: FlowCollector<SpaceCustomizationEditorItemAssetClass>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(value as SpaceCustomizationEditorItemAssetClass)
    }
}
