/*
 * Wraps an untyped source so callers collect SpaceCustomizationEditorItemAssetClass values. Each
 * collect runs the source through SelectableColorItemAssetClassCollector, which casts every
 * emission.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceCustomizationEditorItemAssetClass

class SelectableColorItemAssetClassFlow(private val source: Flow<Any?>) :
    Flow<SpaceCustomizationEditorItemAssetClass> {

    override suspend fun collect(collector: FlowCollector<SpaceCustomizationEditorItemAssetClass>) = source.collect(SelectableColorItemAssetClassCollector(collector))
}
