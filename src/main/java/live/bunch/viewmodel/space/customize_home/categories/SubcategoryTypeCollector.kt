/*
 * Forwards each subcategory index as the type of the owner's subcategory at that index; an
 * out-of-range index throws.
 */
package live.bunch.viewmodel.space.customize_home.categories

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceEditorCategoryType

internal class SubcategoryTypeCollector(
    private val collector: FlowCollector<SpaceEditorCategoryType>,
    private val owner: AbstractSpaceCustomizationCategoryViewModelImpl
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        collector.emit(owner.subcategories[value].type)
    }
}
