/*
 * Narrows a stream of category sets to one type's editor items by wrapping each downstream
 * collector in an EditorItemsOfTypeCollector; nothing runs until something collects.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceCustomizationEditorCategories
import live.bunch.model.space.SpaceCustomizationEditorItem
import live.bunch.model.space.SpaceEditorCategoryType

// Maps the category sets to the editor items of the given category type.
internal class EditorItemsOfTypeFlow(
    @JvmField
    val `$this_unsafeTransform$inlined`: Flow<SpaceCustomizationEditorCategories>,
    @JvmField
    val `$type$inlined`: SpaceEditorCategoryType,
) : Flow<List<SpaceCustomizationEditorItem>> {
    /**
     * Every collect call subscribes to the upstream afresh, so two collectors get two separate
     * upstream collections, both using this instance's type.
     */
    override suspend fun collect(collector: FlowCollector<List<SpaceCustomizationEditorItem>>) {
        this.`$this_unsafeTransform$inlined`.collect(
            EditorItemsOfTypeCollector(collector, this.`$type$inlined`),
        )
    }
}
