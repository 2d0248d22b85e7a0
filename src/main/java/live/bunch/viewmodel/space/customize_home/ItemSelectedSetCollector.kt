/*
 * Maps each EditableSpace to its customizations for one category and emits that set downstream,
 * doing the same as ColorSelectedCollector; ItemSelectedSetFlow installs it.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceCustomization
import live.bunch.model.space.SpaceEditorCategoryType

class ItemSelectedSetCollector(
    private val collector: FlowCollector<Set<SpaceCustomization>>, private val type: SpaceEditorCategoryType
) : FlowCollector<EditableSpace> {
    override suspend fun emit(value: EditableSpace) {
        collector.emit(value.categoryCustomizations(type))
    }
}
