/*
 * Adapts a collector of customization lists so that it can collect Space values, passing on only
 * the spaces that carry customizations.
 */
package live.bunch.unity

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space
import live.bunch.model.space.SpaceCustomization

class MapNotNullCollector(private val collector: FlowCollector<List<SpaceCustomization>>) :
    FlowCollector<Space> {

    override suspend fun emit(value: Space) {
        // If customizationDetails or its customizations is null, the Space is dropped; an empty
        // list is still forwarded.
        value.spaceDetails.customizationDetails?.customizations?.let {
            collector.emit(it)
        }
    }
}
