/*
 * Adapts each value from an upstream flow into that space's full customization list and passes it
 * to the wrapped collector.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceCustomization

class AllCustomizationsCollector<T>(
    val collector: FlowCollector<List<SpaceCustomization>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as EditableSpace).allCustomizations)
    }
}
