/*
 * Turns a flow of a slot's customization into a flow of its color by collecting the source through
 * SelectedColorCollector; a null customization emits null.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.avatar.ColorRgba
import live.bunch.model.space.SpaceCustomization

class SelectedColorFlow(
    val source: Flow<SpaceCustomization?>
) : Flow<ColorRgba?> {
    override suspend fun collect(collector: FlowCollector<ColorRgba?>) {
        source.collect(SelectedColorCollector(collector))
    }
}
