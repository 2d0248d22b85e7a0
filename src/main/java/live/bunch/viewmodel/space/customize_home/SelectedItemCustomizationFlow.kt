/*
 * Turns a flow of a slot's customization into a flow of its item data by collecting the source
 * through SelectedItemCustomizationCollector.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.CustomizationData
import live.bunch.model.space.SpaceCustomization

class SelectedItemCustomizationFlow(
    val source: Flow<SpaceCustomization?>
) : Flow<CustomizationData?> {
    override suspend fun collect(collector: FlowCollector<CustomizationData?>) {
        source.collect(SelectedItemCustomizationCollector(collector))
    }
}
