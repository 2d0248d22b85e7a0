/*
 * Cold flow that, each time it is collected, collects the EditableSpace source again and emits
 * each snapshot's customizations for one category through ItemSelectedSetCollector.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceCustomization
import live.bunch.model.space.SpaceEditorCategoryType

class ItemSelectedSetFlow(
    private val source: Flow<EditableSpace>, private val type: SpaceEditorCategoryType
) : Flow<Set<SpaceCustomization>> {
    override suspend fun collect(collector: FlowCollector<Set<SpaceCustomization>>) {
        source.collect(ItemSelectedSetCollector(collector, type))
    }
}
