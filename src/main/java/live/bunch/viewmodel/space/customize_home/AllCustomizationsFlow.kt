/*
 * Exposes a flow of full customization lists: collecting it collects the source and maps each
 * emitted space through AllCustomizationsCollector.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceCustomization

class AllCustomizationsFlow(
    val source: Flow<EditableSpace>
) : Flow<List<SpaceCustomization>> {
    override suspend fun collect(collector: FlowCollector<List<SpaceCustomization>>) {
        source.collect(AllCustomizationsCollector(collector))
    }
}
