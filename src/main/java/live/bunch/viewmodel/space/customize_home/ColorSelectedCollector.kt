/*
 * Adapts a collector of customization sets to accept EditableSpace snapshots, passing on only each
 * snapshot's customizations for one fixed category type.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceCustomization
import live.bunch.model.space.SpaceEditorCategoryType

class ColorSelectedCollector(
    private val collector: FlowCollector<Set<SpaceCustomization>>, private val type: SpaceEditorCategoryType
) : FlowCollector<EditableSpace> {
    override suspend fun emit(value: EditableSpace) {
        collector.emit(value.categoryCustomizations(type))
    }
}
