/*
 * Pulls one fixed category type's editor item list out of each category set and passes it on, as
 * the downstream half of EditorItemsOfTypeFlow.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceCustomizationEditorCategories
import live.bunch.model.space.SpaceCustomizationEditorItem
import live.bunch.model.space.SpaceEditorCategoryType

// Forwards the editor items of the given category type for each emitted category set.
internal class EditorItemsOfTypeCollector<T>(
    @JvmField
    val `$this_unsafeFlow`: FlowCollector<List<SpaceCustomizationEditorItem>>,
    @JvmField
    val `$type$inlined`: SpaceEditorCategoryType,
) : FlowCollector<T> {
    /**
     * The cast trusts the upstream to emit only SpaceCustomizationEditorCategories; any other
     * value throws ClassCastException and ends collection.
     */
    override suspend fun emit(value: T) {
        this.`$this_unsafeFlow`.emit(
            (value as SpaceCustomizationEditorCategories).category(this.`$type$inlined`).editorItems,
        )
    }
}
