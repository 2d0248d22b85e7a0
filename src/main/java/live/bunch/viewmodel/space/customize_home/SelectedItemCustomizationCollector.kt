/*
 * Maps each upstream value, read as a nullable customization, to its customization data, emitting
 * null when either is null.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.CustomizationData
import live.bunch.model.space.SpaceCustomization

class SelectedItemCustomizationCollector<T>(
    val collector: FlowCollector<CustomizationData?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as SpaceCustomization?)?.customization)
    }
}
