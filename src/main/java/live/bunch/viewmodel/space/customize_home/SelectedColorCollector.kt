/*
 * Maps each upstream value, read as a nullable customization, to its color, so a null at any level
 * emits null downstream.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.avatar.ColorRgba
import live.bunch.model.space.SpaceCustomization

class SelectedColorCollector<T>(val collector: FlowCollector<ColorRgba?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as SpaceCustomization?)?.customization?.color)
    }
}
